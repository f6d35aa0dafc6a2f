/*
 * Plain binder proxy that passes a caller-chosen descriptor and flags to RemoteProxy.
 * PathTransformList reads remote data through it.
 */
package ads.nativeformat;

import android.os.IBinder;

public final class GenericBinderProxy extends RemoteProxy {
    public GenericBinderProxy(IBinder iBinder, String str, int flags) {
        super(iBinder, str, flags);
    }
}
