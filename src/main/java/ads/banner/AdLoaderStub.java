/*
 * Binder stub for the ad loader interface that answers every call without ever loading an ad. Load
 * requests, whether they come through onAdRequestFailed or transaction codes 1 and 5, log an error
 * and post an AdFailureTask built with 26 and this stub to the main handler. Codes 2 and 4 reply
 * with a null string, code 3 replies with the int zero, and any other code returns false.
 */
package ads.banner;

import ads.nativeformat.AdLogger;
import ads.nativeformat.AdUtils;
import ads.nativeformat.ParcelWriter;
import ads.nativeformat.RemoteStub;
import tasks.AdFailureTask;

import android.os.Parcel;

public final class AdLoaderStub extends RemoteStub implements AdLoaderListener {
    public final AdLoaderBuilder builder;

    public AdLoaderStub(AdLoaderBuilder adLoaderBuilder) {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
        this.builder = adLoaderBuilder;
    }

    @Override // ads.banner.AdLoaderListener
    public final void onAdRequestFailed(AdRequestParcel adRequestParcel) {
        AdLogger.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting to the main handler runs the failure task later, outside the caller's stack,
        // instead of inside this callback.
        AdUtils.mainHandler.post(new AdFailureTask(26, this));
    }

    @Override // ads.nativeformat.RemoteStub
    public final boolean onTransactCode(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            // The request is read from the parcel before enforceNoDataAvail, so the incoming
            // arguments are consumed in the order the caller wrote them.
            AdRequestParcel adRequestParcel = (AdRequestParcel) ParcelWriter.readParcelable(parcel, AdRequestParcel.CREATOR);
            ParcelWriter.enforceNoDataAvail(parcel);
            AdLogger.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
            AdUtils.mainHandler.post(new AdFailureTask(26, this));
        } else {
            if (i == 2) {
                // Reply layout for codes 2 and 4: the no-exception marker, then a null string.
                parcel2.writeNoException();
                parcel2.writeString(null);
                return true;
            }
            if (i == 3) {
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelWriter.classLoader;
                parcel2.writeInt(0);
                return true;
            }
            if (i == 4) {
                parcel2.writeNoException();
                parcel2.writeString(null);
                return true;
            }
            if (i == 5) {
                AdRequestParcel adRequestParcel2 = (AdRequestParcel) ParcelWriter.readParcelable(parcel, AdRequestParcel.CREATOR);
                // Code 5 carries an extra int after the request; reading it consumes the whole
                // parcel before enforceNoDataAvail runs.
                int i2 = parcel.readInt();
                ParcelWriter.enforceNoDataAvail(parcel);
                AdLogger.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
                AdUtils.mainHandler.post(new AdFailureTask(26, this));
            } else {
                return false;
            }
        }
        // Shared reply for codes 1 and 5, which fall through to here: only the no-exception
        // marker, with no payload.
        parcel2.writeNoException();
        return true;
    }
}
