package app.ads

import android.content.Context
import android.util.Log

import com.talsania.chatgpt.MyApp

import adrequest.LoadAdError

import interstitial.InterstitialAd

import adcallbacks.AdLoadCallback

/**
 * Receives the result of one interstitial load request and keeps a successful ad on the
 * application object, where showInterstitial reads it.
 */
class InterstitialLoader(
    private val manager: AdManager,
    private val context: Context
) : AdLoadCallback<InterstitialAd>() {

    /**
     * Nothing is stored on failure, so showInterstitial keeps calling onFailed until a later load
     * succeeds.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d(manager.tag, "onAdFailedToLoad: admob interstitial. Loading facebook ad")
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d(manager.tag, "onLoad: admob interstitial")
        (context.applicationContext as MyApp).interstitialAd = interstitialAd
    }
}
