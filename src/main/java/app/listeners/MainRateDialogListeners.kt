package app.listeners

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.RatingBar
import app.databinding.ViewBindingHolder
import com.airbnb.lottie.LottieAnimationView
import com.talsania.chatgpt.ui.activity.MainActivity

/** Rate dialog exit button (kind 1: the main screen): closes the dialog and leaves the app. */
class DialogButtonListener(val dialog: Dialog, val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        activity.finishAffinity()
    }
}

/** Rate dialog stars (kind 1: the main screen): plays the dialog's animation on a new rating. */
class RatingChangeListener(val binding: ViewBindingHolder, val activity: Activity, val kind: Int) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (fromUser && rating > 0) (binding.contentLayout as LottieAnimationView).playAnimation()
    }
}

/** Rate dialog submit (kind 1: the main screen): records that the user has rated and closes it. */
class RatingSubmitListener(val binding: ViewBindingHolder, val activity: MainActivity, val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.viewModel.repository.localPreferences.putBoolean("is_rated", true)
        dialog.dismiss()
    }
}
