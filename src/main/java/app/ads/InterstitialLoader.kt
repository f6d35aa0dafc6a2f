package app.ads

import android.content.Context
import android.util.Log

import com.talsania.chatgpt.MyApp

import com.google.android.gms.ads.LoadAdError

import com.google.android.gms.ads.interstitial.InterstitialAd

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Receives the result of one interstitial load request and keeps a successful ad on the
 * application object, where showInterstitial reads it.
 */
class InterstitialLoader(
    private val manager: AdManager,
    private val context: Context
) : InterstitialAdLoadCallback() {

    /**
     * Nothing is stored on failure, so showInterstitial keeps calling onFailed until a later load
     * succeeds.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d(manager.tag, "onAdFailedToLoad: admob interstitial")
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d(manager.tag, "onLoad: admob interstitial")
        (context.applicationContext as MyApp).interstitialAd = interstitialAd
    }
}
