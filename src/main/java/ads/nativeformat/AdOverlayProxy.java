/*
 * Client-side proxy that binds a remote IBinder to the overlay interface descriptor and adds no
 * calls.
 */
package ads.nativeformat;

import android.os.IBinder;

public final class AdOverlayProxy extends RemoteProxy implements AdOverlay {
    public AdOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay", 0);
    }
}
