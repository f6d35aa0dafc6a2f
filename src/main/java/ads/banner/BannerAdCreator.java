/*
 * Builds the banner ad manager through the three AdCreator hooks. The fallback validates the
 * context for "banner" and returns a NullAdManager. The remote hook marshals the request into
 * binder transaction code 1 and unwraps the returned binder. The dynamic hook delegates to the
 * factory's AdManagerCreator with kind 1. The context, size, unit id and request captured by the
 * constructor feed all three hooks.
 */
package ads.banner;

import ads.nativeformat.AdManagerCreator;
import ads.nativeformat.AdServiceInterface;
import ads.nativeformat.ParcelWriter;
import wrapper.ContextHolder;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class BannerAdCreator extends AdCreator {
    public final Context context;
    public final AdSizeConfig adSize;
    public final AdServiceInterface adRequest;
    public final String adUnitId;
    public final AdManagerFactory factory;

    public BannerAdCreator(AdManagerFactory adManagerFactory, Context context, AdSizeConfig adSizeConfig, String str, AdServiceInterface adServiceInterface) {
        this.factory = adManagerFactory;
        this.context = context;
        this.adSize = adSizeConfig;
        this.adUnitId = str;
        this.adRequest = adServiceInterface;
    }

    @Override // ads.banner.AdCreator
    public final Object createFallback() {
        AdManagerFactory.validateContext(this.context, "banner");
        return new NullAdManager();
    }

    @Override // ads.banner.AdCreator
    public final Object createRemote() {
        ContextHolder contextHolder = new ContextHolder(this.context);
        // Parcel contents are positional: context wrapper, size, unit id, request, then a fixed
        // int. Reordering these writes changes what the receiving side reads.
        Parcel parcelCreateRequest = AdCreator.remoteProxy.createRequest();
        ParcelWriter.writeParcelable(parcelCreateRequest, contextHolder);
        ParcelWriter.writeTypedObject(parcelCreateRequest, this.adSize);
        parcelCreateRequest.writeString(this.adUnitId);
        ParcelWriter.writeParcelable(parcelCreateRequest, this.adRequest);
        parcelCreateRequest.writeInt(234310000);
        Parcel parcelTransactForReplyQuietly = AdCreator.remoteProxy.transactForReplyQuietly(parcelCreateRequest, 1);
        IBinder strongBinder = parcelTransactForReplyQuietly.readStrongBinder();
        AdManager adManagerProxy = null;
        // A null binder in the reply leaves the result null. Otherwise queryLocalInterface returns
        // the AdManager itself when it lives in this process, and an AdManagerProxy wraps it when
        // it does not.
        if (strongBinder != null) {
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            adManagerProxy = iInterfaceQueryLocalInterface instanceof AdManager ? (AdManager) iInterfaceQueryLocalInterface : new AdManagerProxy(strongBinder);
        }
        // The reply is recycled only after the binder has been read from it.
        parcelTransactForReplyQuietly.recycle();
        return adManagerProxy;
    }

    @Override // ads.banner.AdCreator
    public final Object createDynamic() {
        // The trailing 1 selects the banner kind; InterstitialAdCreator passes 2 and
        // SearchAdCreator passes 3.
        return ((AdManagerCreator) this.factory.adManagerCreator).createAdManager(this.context, this.adSize, this.adUnitId, this.adRequest, 1);
    }
}
