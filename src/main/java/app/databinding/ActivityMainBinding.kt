/*
 * Holds the main screen's views as lateinit fields set after construction; reading one before
 * assignment throws UninitializedPropertyAccessException.
 */
package app.databinding

import android.view.View

/** The main screen's binding (layout activity_main). */
class ActivityMainBinding(val kind: Int) {
    lateinit var root: View
    lateinit var adView: View
    lateinit var animationView: View
    lateinit var bottomNavigation: View
    lateinit var ivSetting: View
    lateinit var contentLayout: View
    lateinit var shimmerLayout: View
}
