// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): loads nothing, every load fails (no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) { super(context); }

    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize adSize) {}

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest adRequest) {
        // Fails inside loadAd itself; the SDK reports later.
        if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.NO_FILL);
    }

    public void destroy() {}
}
