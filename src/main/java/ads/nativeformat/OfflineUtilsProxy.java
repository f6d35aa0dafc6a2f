/*
 * Client-side proxy that binds a remote IBinder to the offline-utils descriptor with flags 0.
 */
package ads.nativeformat;

import android.os.IBinder;

public final class OfflineUtilsProxy extends RemoteProxy implements OfflineUtils {
    public OfflineUtilsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 0);
    }
}
