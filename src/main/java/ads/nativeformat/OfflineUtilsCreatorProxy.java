/*
 * Proxy that asks a remote creator for an OfflineUtils object. createOfflineUtils sends
 * transaction 1 and turns the returned binder into a local object or a proxied OfflineUtils.
 */
package ads.nativeformat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import dynamic.CacheKey;

public final class OfflineUtilsCreatorProxy extends RemoteProxy implements OfflineUtilsCreator {
    public final OfflineUtils createOfflineUtils(CacheKey key, AdServiceInterface service) {
        Parcel createRequest = createRequest();
        // The key, then the service, then the fixed integer are written in this order; the remote
        // side must read them in the same order.
        ParcelUtil.writeStrongObject(createRequest, key);
        ParcelUtil.writeStrongObject(createRequest, service);
        createRequest.writeInt(234310000);
        Parcel transactForReplyQuietly = transactForReplyQuietly(createRequest, 1);
        IBinder readStrongBinder = transactForReplyQuietly.readStrongBinder();
        OfflineUtils offlineUtils = null;
        // A null binder in the reply makes the method return null.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (queryLocalInterface instanceof OfflineUtils) {
                offlineUtils = (OfflineUtils) queryLocalInterface;
            } else {
                offlineUtils = new OfflineUtilsProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        transactForReplyQuietly.recycle();
        return offlineUtils;
    }

    public OfflineUtilsCreatorProxy(IBinder iBinder, String str, int flags) {
        super(iBinder, str, flags);
    }
}
