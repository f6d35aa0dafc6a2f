package app.ads

import android.app.Activity
import android.util.Log

import app.analytics.AppLogger

import com.talsania.chatgpt.MyApp

import com.google.android.gms.ads.FullScreenContentCallback

import com.google.android.gms.ads.AdError

import java.util.Calendar

/**
 * Forwards full-screen events to the caller's lambdas and queues the next load after each
 * dismissal.
 */
class InterstitialShowCallback(
    private val manager: AdManager,
    private val activity: Activity,
    private val onDismissed: () -> Unit,
    private val onFailed: () -> Unit,
    private val onShown: () -> Unit,
    private val placement: String
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d(manager.tag, "onAdDismissedFullScreenContent: ")
        Calendar.getInstance().timeInMillis
        // The stored ad is cleared before the reload starts, because the loader only replaces the
        // field when a new ad arrives.
        manager.run {
            (activity.applicationContext as MyApp).interstitialAd = null
            onDismissed()
            loadInterstitial(activity)
        }
    }

    /**
     * The stored ad is kept here, so a later showInterstitial call can try the same ad again.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        onFailed()
        Log.d(manager.tag, "onAdFailedToShowFullScreenContent: ")
    }

    override fun onAdShowedFullScreenContent() {
        onShown()
        // The event name carries the placement, so each placement is counted as its own event.
        AppLogger.logEvent(activity, "inter_ad_shown_$placement")
    }
}
