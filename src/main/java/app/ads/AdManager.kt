package app.ads

import com.google.android.gms.ads.MobileAds

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.RequestConfiguration

import com.google.android.gms.ads.nativead.NativeAd

import app.prefs.PreferenceEditor

import com.google.android.gms.ads.VideoController

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.talsania.chatgpt.MyApp
import com.talsania.chatgpt.R
import com.google.android.gms.ads.nativead.NativeAdView

import com.google.android.gms.ads.interstitial.InterstitialAd

class AdManager(@JvmField val prefs: PreferenceEditor) {

    val tag: String = AdManager::class.java.name

    /**
     * Registers the listed device ids as test devices. The client is one shared instance, so its
     * configuration is written under the client's lock.
     */
    init {
        val testDevices = ArrayList<String>()
        listOf("7AA5B9E0A9D578BA06A592B8EDB1E094", "F489CD7B6E9F529144AEEBD5D32D3417", "DEF720E27326D43233AD37BCDE4B2674")
            .also {
                testDevices.clear()
                testDevices.addAll(it)
            }
        RequestConfiguration.Builder().setTestDeviceIds(testDevices).build().also {
            MobileAds.setRequestConfiguration(it)
        }
    }

    companion object {
        @JvmStatic fun isNetworkAvailable(context: Context): Boolean {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            // Returns false when there is no active network at all, not only when it is
            // disconnected.
            return networkInfo != null && networkInfo.isConnected
        }
    }

    fun loadInterstitial(context: Context) {
        // Premium users and offline devices get no request, so whatever ad is already stored stays
        // as it is.
        if (!prefs.getBoolean("isPremiumUser") && isNetworkAvailable(context)) {
            val callback = InterstitialLoader(this, context)
            InterstitialAd.load(
                context, context.getString(R.string.admob_interstitial),
                AdRequest.Builder().build(),
                callback
            )
        }
    }

    /**
     * Binds asset views by id, so the layout must contain every id looked up here. A missing body
     * or call to action hides its view with INVISIBLE, which keeps layout space. A missing image
     * hides the icon with GONE, which frees it.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.apply {
            mediaView = findViewById(R.id.ad_media)
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            storeView = findViewById(R.id.ad_store)
            (headlineView as TextView?)?.text = nativeAd.headline
            // mediaContent is asserted non-null here and again for the video controller, so an ad
            // without media throws.
            mediaView?.setMediaContent(nativeAd.mediaContent!!)
            nativeAd.body.apply {
                if (this == null) {
                    bodyView!!.visibility = View.INVISIBLE
                } else {
                    Log.d(this@AdManager.tag, "populateUnifiedNativeAdView: ${nativeAd.body}")
                    bodyView!!.visibility = View.VISIBLE
                    (bodyView as TextView?)?.apply { text = nativeAd.body }
                }
            }

            if (nativeAd.callToAction == null) {
                callToActionView?.visibility = View.INVISIBLE
            } else {
                callToActionView?.visibility = View.VISIBLE
                (callToActionView as Button).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                iconView?.visibility = View.GONE
            } else {
                (iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable as Drawable?)
                iconView?.visibility = View.VISIBLE
            }

            if (nativeAd.starRating == null) {
                // starRatingView is never looked up in this method, so the rating only appears if
                // the view was bound elsewhere.
                starRatingView?.visibility = View.INVISIBLE
            } else {
                (starRatingView as RatingBar?)?.rating = nativeAd.starRating!!.toFloat()
                starRatingView?.visibility = View.VISIBLE
            }

            // The ad is registered only after its views are filled and bound.
            setNativeAd(nativeAd)

            val videoController = nativeAd.mediaContent!!.videoController
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {})
            }
        }
    }

    fun showInterstitial(
        activity: Activity,
        placement: String,
        onFailed: () -> Unit, onShown: () -> Unit, onDismissed: () -> Unit
    ) {
        // The ad is read from the application on every call. When nothing can be shown, onFailed
        // is the only callback that runs.
        if (!prefs.getBoolean("isPremiumUser") && isNetworkAvailable(activity) && (activity.applicationContext as MyApp).interstitialAd != null) {
            (activity.applicationContext as MyApp).interstitialAd
                ?.setFullScreenContentCallback(InterstitialShowCallback(this, activity, onDismissed, onFailed, onShown, placement))
            (activity.applicationContext as MyApp).interstitialAd?.show(activity)
        } else {
            onFailed()
        }
    }
}
