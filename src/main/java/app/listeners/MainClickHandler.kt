/*
 * Handles the premium tap (kind 0) and the settings tap (any other kind) on MainActivity, each
 * gated by its own preference flag for a first-time ad. While the flag is unset and MyApp holds no
 * interstitial, the destination opens at once and a new interstitial load is requested. When an
 * interstitial is held, the content layout is shown and MainActivityRunnable is posted a second
 * later, instead of the screen opening here. Once the flag is set, the tap just opens the screen.
 */
package app.listeners

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.talsania.chatgpt.MyApp
import com.talsania.chatgpt.ui.activity.MainActivity
import com.talsania.chatgpt.ui.activity.SettingActivity
import com.talsania.chatgpt.ui.activity.SubscriptionActivity

class MainClickHandler(
    val activity: MainActivity,
    val kind: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val isShown = activity.viewModel.userPrefs
                    .getBoolean("is_first_time_ad_shown_premium")
                if (!isShown) {
                    val interstitialAd = (activity.applicationContext as MyApp).interstitialAd
                    if (interstitialAd == null) {
                        activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
                        activity.adsManager.loadInterstitial(activity.applicationContext)
                    } else {
                        val binding = activity.binding
                        (binding.contentLayout as LinearLayout).setVisibility(View.VISIBLE)
                        // The premium path passes kind 2 here, against 0 for settings; the delay
                        // is 1000 ms on the main looper.
                        Handler(Looper.getMainLooper()).postDelayed(
                            MainActivityRunnable(activity, 2), 1000
                        )
                    }
                } else {
                    activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
                }
            }
            else -> {
                // The settings path mirrors the premium one, differing only in its flag key,
                // target activity and runnable kind.
                val isShown = activity.viewModel.userPrefs
                    .getBoolean("is_first_time_ad_shown_setting")
                if (!isShown) {
                    val interstitialAd = (activity.applicationContext as MyApp).interstitialAd
                    if (interstitialAd == null) {
                        activity.startActivity(Intent(activity, SettingActivity::class.java))
                        activity.adsManager.loadInterstitial(activity.applicationContext)
                    } else {
                        val binding = activity.binding
                        (binding.contentLayout as LinearLayout).setVisibility(View.VISIBLE)
                        Handler(Looper.getMainLooper()).postDelayed(
                            MainActivityRunnable(activity, 0), 1000
                        )
                    }
                } else {
                    activity.startActivity(Intent(activity, SettingActivity::class.java))
                }
            }
        }
    }
}
