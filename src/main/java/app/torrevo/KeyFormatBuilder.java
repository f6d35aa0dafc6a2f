/*
 * Builder for KeyFormat; KeyFormat.k creates it around the shared default instance.
 */
package app.torrevo;

import com.google.crypto.tink.shaded.protobuf.P_2;
import com.google.crypto.tink.shaded.protobuf.t_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class KeyFormatBuilder extends t_2 implements P_2 {
    @Override // com.google.crypto.tink.shaded.protobuf.t_2
    public final v_2 a() {
        return this.t;
    }

    @Override // java.lang.Object, com.google.crypto.tink.shaded.protobuf.t_2
    public final Object clone() {
        return f_3();
    }

    /**
     * Receives the message from KeyFormat.k, which passes the default instance.
     */
    public KeyFormatBuilder(v_2 message) {
        super(message);
    }
}
