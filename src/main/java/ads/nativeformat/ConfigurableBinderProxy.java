/*
 * Passes a caller-chosen binder, descriptor and code straight through to RemoteProxy.
 */
package ads.nativeformat;

import android.os.IBinder;

public final class ConfigurableBinderProxy extends RemoteProxy {

    public ConfigurableBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

}
