/*
 * Builds the search ad manager through the three AdCreator hooks. The fallback validates the
 * context for "search" and returns a NullAdManager. The remote hook sends transaction code 10, and
 * the dynamic hook asks the factory's AdManagerCreator for kind 3. Unlike the banner and
 * interstitial creators, it carries no request or callback object.
 */
package ads.banner;

import ads.nativeformat.AdManagerCreator;
import ads.nativeformat.ParcelWriter;
import wrapper.ContextHolder;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class SearchAdCreator extends AdCreator {
    public final Context context;
    public final AdSizeConfig adSize;
    public final String adUnitId;
    public final AdManagerFactory factory;

    public SearchAdCreator(AdManagerFactory adManagerFactory, Context context, AdSizeConfig adSizeConfig, String str) {
        this.factory = adManagerFactory;
        this.context = context;
        this.adSize = adSizeConfig;
        this.adUnitId = str;
    }

    @Override // ads.banner.AdCreator
    public final Object createFallback() {
        AdManagerFactory.validateContext(this.context, "search");
        return new NullAdManager();
    }

    @Override // ads.banner.AdCreator
    public final Object createRemote() {
        ContextHolder contextHolder = new ContextHolder(this.context);
        // The parcel holds only the context wrapper, size, unit id and fixed int, with no request
        // object.
        Parcel parcelCreateRequest = AdCreator.remoteProxy.createRequest();
        ParcelWriter.writeParcelable(parcelCreateRequest, contextHolder);
        ParcelWriter.writeTypedObject(parcelCreateRequest, this.adSize);
        parcelCreateRequest.writeString(this.adUnitId);
        parcelCreateRequest.writeInt(234310000);
        Parcel parcelTransactForReplyQuietly = AdCreator.remoteProxy.transactForReplyQuietly(parcelCreateRequest, 10);
        IBinder strongBinder = parcelTransactForReplyQuietly.readStrongBinder();
        AdManager adManagerProxy = null;
        // A null binder gives null. Otherwise the local AdManager is reused, and an AdManagerProxy
        // is created when it is remote.
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            adManagerProxy = iInterfaceQueryLocalInterface instanceof AdManager ? (AdManager) iInterfaceQueryLocalInterface : new AdManagerProxy(strongBinder);
        }
        parcelTransactForReplyQuietly.recycle();
        return adManagerProxy;
    }

    @Override // ads.banner.AdCreator
    public final Object createDynamic() {
        // null stands for the request object that the other creators pass, since search has none.
        return ((AdManagerCreator) this.factory.adManagerCreator).createAdManager(this.context, this.adSize, this.adUnitId, null, 3);
    }
}
