package app.listeners

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import bindings.ViewHolderBinding
import callbacks.DelayedRunnable
import com.talsania.chatgpt.ui.activity.SplashActivity
import drawables.DrawableState
import drawables.ProgressDrawable
import fields.AlphaAnimationHolder
import views.ViewWrapper

/**
 * One listener type serves four animators; kind picks the branch and fixes what target must be, so
 * a mismatched pair fails with a ClassCastException on the first frame.
 */
class UpdateDispatcher(
    val kind: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Always kind 2, so target is the binding; the view argument is not kept.
     */
    constructor(binding: ViewHolderBinding, view: View) : this(2, binding)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val b = target
        when (kind) {
            0 -> {
                val animatedValue = animator.animatedValue
                val integer = animatedValue as Int
                val activity = b as SplashActivity
                // Runs every frame until both the load flag and the ad are set; after that,
                // stripping the listeners stops further frames from repeating this block.
                if (activity.isAdLoaded && activity.interstitialAd != null) {
                    Log.e(activity.tag, "addUpdateListener isLoaded called----------")
                    activity.progressAnimator?.removeAllListeners()
                    activity.progressAnimator?.removeAllUpdateListeners()
                    activity.interstitialAd?.setAdListener(AdListenerAdapter(activity))
                    // Continues one second later on the main thread, after the progress animator
                    // has been detached.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(5, activity), 1000)
                }
                return
            }
            1 -> {
                val drawable = b as ProgressDrawable
                // While enabled the drawable only redraws; otherwise progress is reported to the
                // callback, if one is set.
                if (drawable.state == DrawableState.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val callback = drawable.progressCallback
                    callback?.onProgress(drawable.source.progress())
                }
                return
            }
            2 -> {
                (((b as ViewHolderBinding).wrapper as ViewWrapper).view.parent as View).invalidate()
                return
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so target must be an
                // AlphaAnimationHolder and the animator must produce Float values.
                val holder = b as AlphaAnimationHolder
                val floatValue = animator.animatedValue as Float
                holder.view.alpha = floatValue
                return
            }
        }
    }
}
