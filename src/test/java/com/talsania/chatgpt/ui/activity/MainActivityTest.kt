/*
 * Tests the main screen through a Compose rule that launches the activity before each test. They
 * check tab switching, where the settings tab opens a separate activity and leaves Home in the
 * frame, and that after a recreate nothing is reopened and lifecycle observers don't pile up; a
 * prompt card opening chat with its tool id; the image feature sending free users to the paywall;
 * and the rating dialog shown on back.
 */
package com.talsania.chatgpt.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.LifecycleRegistry
import app.category.HomeFragment
import app.prefs.PreferenceEditor
import app.utils.ListUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsania.chatgpt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule(MainActivity::class.java)

    private fun main(): MainActivity {
        // Idles first so work posted during launch, such as the first fragment commit, has run.
        shadowOf(Looper.getMainLooper()).idle()
        return rule.activity
    }

    @Test
    fun showsHomeThenSwitchesTabs() {
        var main = main()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frame) is HomeFragment)
        // Settings from Home opens the settings screen and leaves Home, with its cards, behind it.
        (main.binding.bottomNavigation as BottomNavigationView).selectedItemId = R.id.nav_settings
        shadowOf(Looper.getMainLooper()).idle()
        // The settings tab starts an activity instead of replacing the fragment.
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertSame(main.homeFragment, main.supportFragmentManager.findFragmentById(R.id.frame))
        // The tab selection snaps back to Home.
        assertEquals(R.id.nav_home, (main.binding.bottomNavigation as BottomNavigationView).selectedItemId)
        // Home's Compose cards are still on screen.
        rule.onNodeWithText(main.getString(R.string.write_story)).assertIsDisplayed()
        // A rotation afterwards opens nothing, and the tabs still switch.
        rule.activityRule.scenario.recreate()
        main = main()
        // Recreating must not replay the earlier settings start.
        assertNull(shadowOf(main).nextStartedActivity)
        // Counted after the recreate, so the check covers only the history and back round trip.
        val observers = (main.lifecycle as LifecycleRegistry).observerCount
        val nav = main.binding.bottomNavigation as BottomNavigationView
        nav.selectedItemId = R.id.nav_history
        shadowOf(Looper.getMainLooper()).idle()
        // The same instance as the activity's field, so the fragment is reused, not rebuilt.
        assertSame(main.historyFragment, main.supportFragmentManager.findFragmentById(R.id.frame))
        nav.selectedItemId = R.id.nav_settings
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertSame(main.homeFragment, main.supportFragmentManager.findFragmentById(R.id.frame))
        // Home's new view observes the chat changes in place of the old one, not beside it.
        assertEquals(observers, (main.lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun promptCardOpensChatWithItsTool() {
        val main = main()
        rule.onNodeWithText(main.getString(R.string.write_story)).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        // The write-story card carries tool id 12 and the matching category name from ListUtils.
        assertEquals(12, next.getIntExtra("categoryId", -1))
        assertEquals(ListUtils.categoryName(12), next.getStringExtra("category"))
    }

    @Test
    fun imageGenerationSendsFreeUserToPaywall() {
        val main = main()
        // The image entry on Home is a plain view, clicked directly.
        main.findViewById<android.view.View>(R.id.containerInputReply)!!.performClick()
        // A free user gets the premium toast and the subscription screen from one click.
        assertEquals(main.getString(R.string.premium_features), ShadowToast.getTextOfLatestToast())
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun backOnUnratedUserShowsRateDialog() {
        val main = main()
        // Back, for a user who has not rated, shows the dialog instead of finishing.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(main.isFinishing)
        // Exit and Submit show, each with its word; Submit waits for a star.
        val exit = dialog.findViewById<Button>(R.id.hideButton1)!!
        val submit = dialog.findViewById<Button>(R.id.hideButton2)!!
        assertEquals(listOf(main.getString(R.string.rate_exit), main.getString(R.string.rate_submit)), listOf(exit.text.toString(), submit.text.toString()))
        // The dialog's own submit button is hidden; the two word buttons take its place.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.submitButton)!!.visibility)
        assertFalse(submit.isEnabled)
        // Setting a star rating enables Submit.
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        submit.performClick()
        // Submit opens a view intent, records is_rated and dismisses the dialog.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        assertTrue(PreferenceEditor(main).getPreferences().getBoolean("is_rated", false))
        assertFalse(dialog.isShowing)
    }
}
