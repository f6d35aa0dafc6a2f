/*
 * Serves two roles: a BinderFactory whose type field decides which creator interface wraps a raw
 * IBinder, and a static helper that turns a RequestInfo into an AdRequestParcel. The four shared
 * instances carry types 0 to 3. create handles 0 and 1 explicitly and sends every other type,
 * including 3, to the overlay creator branch. buildRequest reads shared settings from
 * AdSettingsRegistry, works out whether this is a test device, finds the class that called loadAd,
 * and packs these together with the request fields into the parcel.
 */
package ads.banner;

import ads.banner.AdConfigHolder;
import ads.nativeformat.AdOverlayCreator;
import ads.nativeformat.AdOverlayCreatorProxy;
import ads.nativeformat.AdOverlayCreatorStub;
import ads.nativeformat.AdUtils;
import ads.nativeformat.BinderFactory;
import ads.nativeformat.NativeAdViewCreator;
import ads.nativeformat.NativeAdViewCreatorProxy;
import ads.nativeformat.NativeAdViewCreatorStub;
import ads.nativeformat.OfflineUtilsCreator;
import ads.nativeformat.OfflineUtilsCreatorProxy;
import ads.nativeformat.OfflineUtilsCreatorStub;
import request.RequestInfo;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class DynamiteCreator implements BinderFactory {
    /**
     * OfflineUtilsFetcher.createDynamic hands this instance to the module loader, and create then
     * wraps the loaded binder as an OfflineUtilsCreator.
     */
    public static final DynamiteCreator offlineUtilsCreator = new DynamiteCreator(0);
    public static final DynamiteCreator nativeAdViewCreator = new DynamiteCreator(1);
    public static final DynamiteCreator adOverlayCreator = new DynamiteCreator(2);
    public static final DynamiteCreator dynamicCreator = new DynamiteCreator(3);
    public final int type;

    public DynamiteCreator(int i) {
        this.type = i;
    }

    public static AdRequestParcel buildRequest(Context context, RequestInfo requestInfo) {
        Date date = (Date) requestInfo.birthday;
        // A missing birthday is encoded as -1: null gives -1, while a date gives its epoch
        // milliseconds.
        long time = date != null ? date.getTime() : -1L;
        Set set = (Set) requestInfo.keywords;
        // An empty keyword set becomes null, not an empty list. A non-empty set is copied into an
        // unmodifiable list, so later changes to the set do not reach the request.
        List arrayListUnmodifiableList = !set.isEmpty() ? Collections.unmodifiableList(new ArrayList(set)) : null;
        AdConfigHolder adConfigHolder = (AdConfigHolder) AdSettingsRegistry.getInstance().secondary;
        AdUtils adUtils = ClientApiRegistry.shared.adUtils;
        String testDeviceId = AdUtils.getTestDeviceId(context);
        boolean zContains = ((Set) requestInfo.testDeviceIds).contains(testDeviceId);
        // The request counts as a test request when this device's id is in the request's own test
        // ids or in the shared config's list. z is cleared only when both checks miss.
        boolean z = true;
        if (!zContains) {
            adConfigHolder.getClass();
            if (!new ArrayList(adConfigHolder.testDeviceIds).contains(testDeviceId)) {
                z = false;
            }
        }
        String name = AdMobAdapter.class.getName();
        // Only the extras bundle stored under the AdMobAdapter class name goes in this slot; the
        // full extras bundle is passed separately further down.
        Bundle bundle = ((Bundle) requestInfo.extras).getBundle(name);
        Context applicationContext = context.getApplicationContext();
        String str = null;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Find the class that called loadAd on one of the loader classes
            int i = 0;
            // The bound i + 1 < length keeps stackTrace[i + 1] in range. The first loadAd frame on
            // a listed loader class yields the class of the next frame, which is its caller. If no
            // frame matches, str stays null.
            while (i + 1 < stackTrace.length) {
                StackTraceElement stackTraceElement = stackTrace[i];
                String className = stackTraceElement.getClassName();
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) && (AdUtils.LOADER_CLASS_B.equalsIgnoreCase(className) || AdUtils.LOADER_CLASS_C.equalsIgnoreCase(className) || AdUtils.LOADER_CLASS_D.equalsIgnoreCase(className) || AdUtils.LOADER_CLASS_E.equalsIgnoreCase(className) || AdUtils.LOADER_CLASS_F.equalsIgnoreCase(className) || AdUtils.LOADER_CLASS_G.equalsIgnoreCase(className))) {
                    str = stackTrace[i + 1].getClassName();
                    break;
                }
                i++;
            }
            if (packageName != null) {
                // Keep at most the first three segments of the package name
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                // i2 counts the segments allowed after the first one. For example a.b.c.d becomes
                // a.b.c, while a.b stays a.b.
                int i2 = 2;
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    while (i2 > 0 && stringTokenizer.hasMoreElements()) {
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                        i2--;
                    }
                    packageName = sb.toString();
                }
                // A caller from inside the app's own package is not reported
                if (str == null || str.contains(packageName)) {
                    // With prefix a.b.c, a caller such as a.b.c.ui.Main is dropped, while a caller
                    // from another package is kept.
                    str = null;
                }
            } else {
                // Without a package name, no caller is reported.
                str = null;
            }
        }
        AdConfigHolder adConfigHolder2 = (AdConfigHolder) AdSettingsRegistry.getInstance().secondary;
        adConfigHolder2.getClass();
        // Values below -1 are clamped: -5 becomes -1, while 0 or 3 pass through unchanged.
        int iMax = Math.max(requestInfo.maxAdContent, -1);
        // The arguments follow the AdRequestParcel constructor positions. The content URLs and
        // neighboring URLs are copied into new lists, and the shared config's configType goes
        // through IntMapper.mapValue.
        return new AdRequestParcel(8, time, bundle, requestInfo.adType, arrayListUnmodifiableList, z, iMax, false, null, null, null, null, (Bundle) requestInfo.extras, (Bundle) requestInfo.mediationExtras, Collections.unmodifiableList(new ArrayList((Set) requestInfo.contentUrls)), null, str, requestInfo.childDirected, null, -1, Collections.max(Arrays.asList(null, ""), StringOrder.comparator), new ArrayList((ArrayList) requestInfo.neighboringUrls), requestInfo.requestType, null, util.IntMapper.mapValue(adConfigHolder2.configType));
    }

    @Override // ads.nativeformat.BinderFactory
    public final Object create(IBinder iBinder) {
        IInterface iInterfaceQueryLocalInterface;
        int i = this.type;
        Object offlineUtilsCreatorProxy = null;
        // In each branch, a null binder gives null. Otherwise the local object is returned when
        // queryLocalInterface finds one for that descriptor, and a proxy over the binder is
        // returned when it does not.
        switch (i) {
            case 0:
                int i2 = OfflineUtilsCreatorStub.MARKER;
                if (iBinder != null) {
                    iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    if (iInterfaceQueryLocalInterface instanceof OfflineUtilsCreator) {
                        offlineUtilsCreatorProxy = (OfflineUtilsCreator) iInterfaceQueryLocalInterface;
                    } else {
                        // Unlike the other branches, this proxy also receives the descriptor
                        // string and an int.
                        offlineUtilsCreatorProxy = new OfflineUtilsCreatorProxy(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
                    }
                    break;
                }
                break;
            case 1:
                int i3 = NativeAdViewCreatorStub.MARKER;
                if (iBinder != null) {
                    iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
                    if (iInterfaceQueryLocalInterface instanceof NativeAdViewCreator) {
                        offlineUtilsCreatorProxy = (NativeAdViewCreator) iInterfaceQueryLocalInterface;
                    } else {
                        offlineUtilsCreatorProxy = new NativeAdViewCreatorProxy(iBinder);
                    }
                    break;
                }
                break;
            // default handles type 2 and any other value, such as the type 3 of dynamicCreator.
            default:
                int i4 = AdOverlayCreatorStub.MARKER;
                if (iBinder != null) {
                    iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
                    if (iInterfaceQueryLocalInterface instanceof AdOverlayCreator) {
                        offlineUtilsCreatorProxy = (AdOverlayCreator) iInterfaceQueryLocalInterface;
                    } else {
                        offlineUtilsCreatorProxy = new AdOverlayCreatorProxy(iBinder);
                    }
                    break;
                }
                break;
        }
        return offlineUtilsCreatorProxy;
    }
}
