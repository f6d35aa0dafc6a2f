/*
 * Binds the given binder to RemoteProxy under the fixed native-callback interface descriptor with
 * code 0.
 */
package ads.nativeformat;

import android.os.IBinder;

public final class RtbNativeCallbackProxy extends RemoteProxy {

    public RtbNativeCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 0);
    }
}
