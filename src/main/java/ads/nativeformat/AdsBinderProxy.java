/*
 * Proxy that hands the caller's binder, descriptor and code unchanged to RemoteProxy.
 */
package ads.nativeformat;

import android.os.IBinder;

public final class AdsBinderProxy extends RemoteProxy {

    public AdsBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }


}
