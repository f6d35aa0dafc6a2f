/*
 * Message type with an int version (field 1) and a key value (field 3), built on the shaded
 * protobuf classes bundled with Tink. Its method k answers requests chosen by ordinal with the
 * field layout, a new instance, a builder, the shared default instance or a parser made on first
 * use. newBuilder and parseFrom both start from that default instance.
 */
package app.torrevo;

import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.W;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.g_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.n_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

import enums.EnumOrdinals;

public final class KeyData extends v_2 {
    private static final KeyData DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Volatile, so a parser published by one thread is seen fully built by other threads.
     */
    private static volatile W PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private h_2 keyValue_ = h_2.u;
    private int version_;

    /**
     * keyData.getClass() throws NullPointerException on a null message before the field is
     * written; the value itself is not checked.
     */
    public static void setKeyValue(KeyData keyData, g_2 value) { g_2 keyValue = value; keyData.getClass(); keyData.keyValue_ = keyValue; }
    @Override // com.google.crypto.tink.shaded.protobuf.v_2
    public final Object k(int method) {
        switch (EnumOrdinals.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in field-number order, version_ then keyValue_.
                return new a0_2(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new KeyData();
            case 4:
                return new KeyDataBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                W parser = PARSER;
                // Double-checked locking: the re-read inside the lock keeps two threads from each
                // creating a parser.
                if (parser == null) {
                    synchronized (KeyData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            u_2 created = new u_2();
                            PARSER = created;
                            parser = created;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is made once during class initialization, before any static method
        // can use it.
        KeyData instance = new KeyData();
        DEFAULT_INSTANCE = instance;
        v_2.w(KeyData.class, instance);
    }

    public final h_2 getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static KeyDataBuilder newBuilder() {
        return (KeyDataBuilder) DEFAULT_INSTANCE.j();
    }

    public static void clearVersion(KeyData keyData) {
        keyData.version_ = 0;
    }

    public static KeyData parseFrom(h_2 data, n_2 registry) throws B_2 {
        return (KeyData) v_2.u(DEFAULT_INSTANCE, data, registry);
    }
}
