/*
 * Checks each frame of the splash progress animator. Once the activity reports an ad loaded and
 * holds an interstitial, it removes the animator's listeners and shows the ad one second later,
 * with AdListenerAdapter as its full-screen callback.
 */
package app.listeners

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talsania.chatgpt.ui.activity.SplashActivity

/**
 * Kind 0: the splash progress animator; target is the SplashActivity.
 */
class UpdateDispatcher(
    val kind: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val animatedValue = animator.animatedValue
                val integer = animatedValue as Int
                val activity = target as SplashActivity
                if (activity.isAdLoaded && activity.interstitialAd != null) {
                    Log.e(activity.tag, "addUpdateListener isLoaded called----------")
                    // Removing the listeners on the first qualifying frame keeps the ad from being
                    // scheduled again on later frames.
                    activity.progressAnimator?.removeAllListeners()
                    activity.progressAnimator?.removeAllUpdateListeners()
                    activity.interstitialAd?.setFullScreenContentCallback(AdListenerAdapter(activity))
                    Handler(Looper.getMainLooper()).postDelayed({ activity.interstitialAd?.show(activity) }, 1000)
                }
                return
            }
            else -> return
        }
    }
}
