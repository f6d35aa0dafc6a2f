/*
 * Adapts the Mobile Ads load callback to two lambdas supplied by the caller; one of them runs for
 * each load result.
 */
package app.ads

import android.util.Log

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Result of the splash interstitial load: hands the ad to onAdLoaded, or calls onAdFailed.
 */
class InterstitialCallback(
    private val manager: AdManager,
    private val onAdLoaded: (InterstitialAd) -> Unit,
    private val onAdFailed: () -> Unit
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Only the fact of failure is logged under the manager's tag; the LoadAdError details are
        // dropped.
        Log.d(manager.tag, "onAdFailedToLoad: splash interstitial")
        onAdFailed()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        onAdLoaded.invoke(interstitialAd)
    }
}
