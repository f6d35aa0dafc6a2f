/*
 * Binds the given binder to RemoteProxy under the fixed rewarded-callback interface descriptor
 * with code 0.
 */
package ads.nativeformat;

import android.os.IBinder;

public final class RtbRewardedCallbackProxy extends RemoteProxy {

    public RtbRewardedCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", 0);
    }
}
