// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): loads nothing, every load fails (no fill).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height fixed at 50 here; the SDK picks it per device.
        return new AdSize(width, 50);
    }
}
