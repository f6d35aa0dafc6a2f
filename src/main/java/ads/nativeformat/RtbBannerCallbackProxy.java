/*
 * Binds the given binder to RemoteProxy under the fixed banner-callback interface descriptor with
 * code 0.
 */
package ads.nativeformat;

import android.os.IBinder;

public final class RtbBannerCallbackProxy extends RemoteProxy {


    public RtbBannerCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }
}
