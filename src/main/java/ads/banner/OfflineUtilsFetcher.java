/*
 * Obtains an OfflineUtils object through the AdCreator hooks. No fallback exists, so that hook
 * yields null. The remote hook sends transaction code 15 with only the context wrapper, the
 * callback and the fixed int. The dynamic hook loads the named module, turns it into an
 * OfflineUtilsCreator through DynamiteCreator.offlineUtilsCreator, and asks that creator for the
 * object.
 */
package ads.banner;

import ads.nativeformat.AdServiceCallback;
import ads.nativeformat.AdServiceInterface;
import ads.nativeformat.ModuleLoadException;
import ads.nativeformat.OfflineUtils;
import ads.nativeformat.OfflineUtilsCreator;
import ads.nativeformat.OfflineUtilsCreatorProxy;
import ads.nativeformat.OfflineUtilsProxy;
import ads.nativeformat.OfflineUtilsStub;
import ads.nativeformat.ParcelWriter;
import helper.ParcelHelper;
import wrapper.ContextHolder;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OfflineUtilsFetcher extends AdCreator {
    public final Context context;
    public final AdServiceInterface callback;

    public OfflineUtilsFetcher(Context context, AdServiceCallback adServiceCallback) {
        this.context = context;
        this.callback = adServiceCallback;
    }

    @Override // ads.banner.AdCreator
    public final Object createFallback() {
        // With no fallback object, this creator's result can be null, and whoever uses it has to
        // handle that.
        return null;
    }

    @Override // ads.banner.AdCreator
    public final Object createRemote() {
        ContextHolder contextHolder = new ContextHolder(this.context);
        Parcel parcelCreateRequest = AdCreator.remoteProxy.createRequest();
        ParcelWriter.writeParcelable(parcelCreateRequest, contextHolder);
        ParcelWriter.writeParcelable(parcelCreateRequest, this.callback);
        // Unlike the ad manager creators, no size or unit id is written here.
        parcelCreateRequest.writeInt(234310000);
        Parcel parcelTransactForReplyQuietly = AdCreator.remoteProxy.transactForReplyQuietly(parcelCreateRequest, 15);
        IBinder strongBinder = parcelTransactForReplyQuietly.readStrongBinder();
        OfflineUtils offlineUtilsProxy = null;
        int i = OfflineUtilsStub.MARKER;
        // A null binder leaves the result null. Otherwise the local OfflineUtils is reused if one
        // exists, and an OfflineUtilsProxy is created if not.
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            offlineUtilsProxy = iInterfaceQueryLocalInterface instanceof OfflineUtils ? (OfflineUtils) iInterfaceQueryLocalInterface : new OfflineUtilsProxy(strongBinder);
        }
        parcelTransactForReplyQuietly.recycle();
        return offlineUtilsProxy;
    }

    @Override // ads.banner.AdCreator
    public final Object createDynamic() {
        ContextHolder contextHolder = new ContextHolder(this.context);
        try {
            // DynamiteCreator.offlineUtilsCreator has type 0, so its create wraps the module's
            // binder as an OfflineUtilsCreator.
            OfflineUtilsCreator offlineUtilsCreator = (OfflineUtilsCreator) ParcelHelper.loadModule(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", DynamiteCreator.offlineUtilsCreator);
            AdServiceInterface adServiceInterface = this.callback;
            return ((OfflineUtilsCreatorProxy) offlineUtilsCreator).createOfflineUtils(contextHolder, adServiceInterface);
        } catch (ModuleLoadException | RemoteException | NullPointerException unused) {
            return null;
        }
    }
}
