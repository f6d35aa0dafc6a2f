/*
 * A click listener whose kind, fixed at construction, picks one action. Kind 0 opens the
 * subscription screen. Kind 1 opens image generation for premium users; for other users it shows a
 * toast and opens the subscription screen. Kinds 2 and 3 switch the main activity's bottom
 * navigation to settings or history and then show that fragment. Every other kind, including any
 * negative value, starts a new chat.
 */
package app.category

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.chat.UserState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsania.chatgpt.R
import com.talsania.chatgpt.ui.activity.ImageGenerationActivity
import com.talsania.chatgpt.ui.activity.MainActivity
import com.talsania.chatgpt.ui.activity.SubscriptionActivity

class NavClickListener(private val fragment: HomeFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val intent = Intent(fragment.activity, SubscriptionActivity::class.java)
                fragment.startActivity(intent)
            }

            1 -> {
                // The premium flag is read from the preferences held by the premium view model's
                // state, so the choice is made fresh on each click.
                val isPremiumUser =
                    ((fragment.`premiumViewModel$delegate`.value as UserState).preferences.getBoolean("isPremiumUser"))
                val intent = if (isPremiumUser) {
                    Intent(fragment.activity, ImageGenerationActivity::class.java)
                } else {
                    Toast.makeText(
                        fragment.activity,
                        fragment.requireContext().resources.getString(R.string.premium_features),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Non-premium users still leave this screen: after the toast they are taken to
                    // the subscription screen.
                    Intent(fragment.activity, SubscriptionActivity::class.java)
                }
                fragment.startActivity(intent)
            }

            // The fragment's activity must be a MainActivity here, or the cast throws.
            2 -> {
                // Handle Settings item click
                val mainActivity = fragment.activity as MainActivity
                (mainActivity.binding.bottomNavigation as BottomNavigationView).selectedItemId = R.id.nav_settings // Ensure correct selection
                // The bottom navigation selection changes even when this fragment is null; in that
                // case nothing is shown.
                val settingsFragment = mainActivity.settingsFragment
                settingsFragment?.let {
                    mainActivity.showFragment(it)
                }
            }

            3 -> {
                // Handle history item click
                val mainActivity = fragment.activity as MainActivity
                (mainActivity.binding.bottomNavigation as BottomNavigationView).selectedItemId = R.id.nav_history // Ensure correct selection
                val historyFragment = mainActivity.historyFragment
                historyFragment?.let {
                    mainActivity.showFragment(it)
                }
            }


            // Kinds 4, 5 and 6 do the same thing as the fallback branch.
            4 -> {
                fragment.startNewChat()
            }

            5 -> {
                fragment.startNewChat()
            }

            6 -> {
                fragment.startNewChat()
            }

            else -> {

                fragment.startNewChat()

            }
        }
    }
}
