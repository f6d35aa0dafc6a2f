/*
 * Message type holding a single int version as field 1, built on the shaded protobuf classes
 * bundled with Tink. Method k answers ordinal-selected requests with the field layout, a new
 * instance, a builder, the shared default instance or a parser made on first use.
 * getDefaultInstance and parseFrom both work from that default instance.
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

public final class KeyVersion extends v_2 {
    private static final KeyVersion DEFAULT_INSTANCE;
    private static volatile W PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    @Override // com.google.crypto.tink.shaded.protobuf.v_2
    public final Object k(int method) {
        switch (EnumOrdinals.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Only version_ is listed, matching the single field.
                return new a0_2(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new KeyVersion();
            case 4:
                // Uses the shared MessageBuilder class instead of a builder type of its own.
                return new MessageBuilder(DEFAULT_INSTANCE, 5);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                W parser = PARSER;
                // Re-checked under the class lock, so only one parser is created even with
                // concurrent callers.
                if (parser == null) {
                    synchronized (KeyVersion.class) {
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
        KeyVersion instance = new KeyVersion();
        DEFAULT_INSTANCE = instance;
        v_2.w(KeyVersion.class, instance);
    }

    /**
     * Returns the one instance made at class initialization, whose version is 0.
     */
    public static KeyVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyVersion parseFrom(h_2 data, n_2 registry) throws B_2 {
        return (KeyVersion) v_2.u(DEFAULT_INSTANCE, data, registry);
    }
}
