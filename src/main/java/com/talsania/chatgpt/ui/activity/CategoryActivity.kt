/*
 * Hosts a bottom-navigation screen that swaps fragments into one container and routes the back
 * button through an exit flow. onCreate inflates the layout, hides the animation view for premium
 * users, starts the banner load and hands this activity to the click and navigation listeners so
 * they can call back into it, for example through showFragment. A back press goes to
 * handleExitRequest, directly or through the interstitial's callbacks, and the stored "is_rated"
 * flag then picks between the rating dialog and a double-press confirmation. backPressedOnce
 * carries state from one back press to the next.
 */
package com.talsania.chatgpt.ui.activity

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.talsania.chatgpt.MyApp
import com.chatgpt.aiassistant.R

import d.g_2

import ads.AdManager

import databinding.ActivityCategoryBinding
import databinding.DialogRateBinding

import fragments.FavoriteFragment
import fragments.HomeFragment
import fragments.SettingFragment

import listeners.AnimationViewClickAction
import listeners.BannerFailedAction
import listeners.BannerLoadedAction
import listeners.BottomNavListener
import listeners.RateAnimationListener
import listeners.RateButtonClickListener
import listeners.RatingChangeListener
import listeners.SettingIconClickAction

import utils.Prefs
import utils.ViewUtils

import kotlin.system.exitProcess

class CategoryActivity : g_2() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCategoryBinding

    companion object {
        const val NO_ID = 0
    }

    /**
     * True only during the two seconds after a back press that showed the exit toast.
     */
    var backPressedOnce = false

    /**
     * Runs when the activity object is constructed, before onCreate, so no views or binding exist
     * yet.
     */
    init {
        val adManager = z8.a_2.a()
        adManager.b("ad_bottom_tab")
    }

    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    override fun onBackPressed() {
        val myApp = applicationContext as MyApp
        // Both callbacks passed to showInterstitial lead to handleExitRequest, so the exit flow
        // continues whichever one the ad manager invokes.
        if (myApp.interstitialAd == null) {
            handleExitRequest()
        } else {
            AdManager.showInterstitial(this, { handleExitRequest() }, { handleExitRequest() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches the root afterwards.
        binding =
            ActivityCategoryBinding.inflate(
                layoutInflater,
                null,
                false
            )
        setContentView(binding.root)
        val prefs: SharedPreferences = Prefs.get(this)

        // A missing key counts as not premium, so the animation view stays visible.
        if (prefs.getBoolean("isPremiumUser", false)) {
            binding.animationView.visibility = View.GONE
        }

        binding.shimmerFrameLayout.d()

        AdManager.loadBanner(
            this,
            binding.adView,
            BannerLoadedAction(this),
            BannerFailedAction(this)
        )

        ViewUtils.setOnClick(
            binding.animationView,
            AnimationViewClickAction(this)
        )
        ViewUtils.setOnClick(binding.ivSetting, SettingIconClickAction(this))

        // Created once and passed to BottomNavListener, so switching tabs reuses these same
        // instances; home is shown first.
        val homeFragment = HomeFragment()
        val favoriteFragment = FavoriteFragment()
        val settingFragment = SettingFragment()
        showFragment(homeFragment)

        binding.bottomNav.setOnNavigationItemSelectedListener(
            BottomNavListener(this, homeFragment, favoriteFragment, settingFragment)
        )
    }

    fun handleExitRequest() {
        val prefs: SharedPreferences = Prefs.get(this)
        val isRated = prefs.getBoolean("is_rated", false)

        if (!isRated) {
            val dialogBinding = DialogRateBinding.inflate(layoutInflater)

            val builder = AlertDialog.Builder(this)

            // Back and outside touches cannot dismiss it, so the user has to pick a button.
            builder.setCancelable(false)

            val customDialog = builder.create()
            val window = customDialog.window
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            window!!.setLayout(-1, -1)

            customDialog.setView(dialogBinding.root)

            dialogBinding.btnClose.setOnClickListener {
                customDialog.dismiss()
            }

            dialogBinding.btnExit.setOnClickListener {
                customDialog.dismiss()
                finishAndRemoveTask()
                exitProcess(0)
            }

            dialogBinding.ratingBar.onRatingBarChangeListener =
                RatingChangeListener(dialogBinding, this)

            dialogBinding.btnRate.setOnClickListener(
                RateButtonClickListener(dialogBinding, this, customDialog)
            )

            dialogBinding.animationView.addAnimatorListener(RateAnimationListener(dialogBinding))

            // Transparent, so only the inflated layout's own background is drawn.
            customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            customDialog.show()
        } else {
            // Example: a press at 0 ms sets the flag and shows the toast; a press at 1500 ms
            // exits, while one at 2500 ms finds the flag reset and starts over.
            if (backPressedOnce) {
                finishAndRemoveTask()
                exitProcess(0)
            }

            backPressedOnce = true
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
            // Clears the flag 2000 ms later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
        }
    }

    /**
     * Removes whatever fragment is in navContainer; commit applies the change asynchronously.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.navContainer, fragment)
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only checks that the application context is MyApp
        applicationContext as MyApp
        applicationContext as MyApp
    }
}
