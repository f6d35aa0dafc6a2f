package app.listeners

import android.app.Activity
import android.app.Dialog
import android.view.View

/** Rate dialog exit button (kind 1: the main screen): closes the dialog and leaves the app. */
class DialogButtonListener(val dialog: Dialog, val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        activity.finishAffinity()
    }
}
