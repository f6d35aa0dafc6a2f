/*
 * Message type with an int key size (field 2) and an int version (field 3), built on the shaded
 * protobuf classes bundled with Tink. Method k returns, by ordinal, the field layout, a new
 * instance, a builder, the shared default instance or a parser made on first use. parseFrom hands
 * the data and registry, together with the default instance, to v_2.u.
 */
package app.torrevo;

import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.W;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.n_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

import enums.EnumOrdinals;

public final class KeyFormat extends v_2 {
    private static final KeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile W PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    public static KeyFormatBuilder newBuilder() { return (KeyFormatBuilder) DEFAULT_INSTANCE.j(); }
    /**
     * Writes keySize_ directly with no range check; the value is 0 until this is called.
     */
    public static void setKeySize(KeyFormat keyFormat, int value) { int keyFormat2 = value; keyFormat.keySize_ = keyFormat2; }
    @Override // com.google.crypto.tink.shaded.protobuf.v_2
    public final Object k(int method) {
        switch (EnumOrdinals.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names follow field-number order, keySize_ (2) before version_ (3).
                return new a0_2(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                W parser = PARSER;
                // Checked again under the class lock so that concurrent callers share one parser,
                // and PARSER is volatile so a parser written by one thread is seen fully built by
                // another.
                if (parser == null) {
                    synchronized (KeyFormat.class) {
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
        // Created once at class initialization; newBuilder, k and parseFrom all rely on it.
        KeyFormat instance = new KeyFormat();
        DEFAULT_INSTANCE = instance;
        v_2.w(KeyFormat.class, instance);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public static KeyFormat parseFrom(h_2 data, n_2 registry) throws B_2 {
        return (KeyFormat) v_2.u(DEFAULT_INSTANCE, data, registry);
    }
}
