/*
 * Bridges the full-screen callbacks of the splash interstitial from Google Mobile Ads back into
 * SplashActivity. When the ad is shown, an analytics event is logged. An impression sets the
 * activity's shouldNavigate flag, a failure to show only logs, and dismissal calls navigateNext.
 * The wrapped activity is held as a plain Object and cast in each callback.
 */
package app.listeners;

import app.analytics.AppLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

import com.talsania.chatgpt.ui.activity.SplashActivity;

/**
 * Tag 0 wraps a SplashActivity.
 */
public final class AdListenerAdapter
extends FullScreenContentCallback {
    /**
     * Selects the branch in each callback; the only constructor sets it to 0, so the default
     * branches below are the ones that run.
     */
    public final int tag;
    public final Object target;

    public AdListenerAdapter(SplashActivity splashActivity) {
        this.tag = 0;
        this.target = splashActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Object object = this.target;
        switch (this.tag) {
            case 0: 
        }
        int n = SplashActivity.START_VALUE;
        ((SplashActivity)object).navigateNext();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.tag) {
            default: {
                // A failed show only logs the ad SDK's message; this callback does not call
                // navigateNext.
                Log.e((String)((SplashActivity)this.target).tag, (String)("onAdFailedToShowFullScreenContent: " + (String)adError.getMessage()));
                return;
            }
            case 1: 
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.tag) {
            default: {
                SplashActivity splashActivity = (SplashActivity)this.target;
                Log.e((String)splashActivity.tag, (String)"onAdImpression called");
                splashActivity.shouldNavigate = true;
                return;
            }
            case 1: 
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.tag) {
            case 0: 
        }
        AppLogger.logEvent((SplashActivity)this.target, "splash_inter_ad_shown", new String[0]);
    }
}
