package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import com.talsania.chatgpt.R

/**
 * The main screen's binding (layout activity_main) and, in the same fields, the rate dialog's:
 * adView = root, ivSetting = close, animationView = exit, shimmerLayout = rating bar,
 * bottomNavigation = submit, contentLayout = animation.
 */
class ViewBindingHolder(val kind: Int) {
    lateinit var root: View
    lateinit var adView: View
    lateinit var animationView: View
    lateinit var bottomNavigation: View
    lateinit var ivSetting: View
    lateinit var contentLayout: View
    lateinit var shimmerLayout: View

    companion object {
        @JvmStatic
        fun inflateRateDialog(inflater: LayoutInflater): ViewBindingHolder {
            val view = inflater.inflate(R.layout.dialog_rate_main, null, false)
            val holder = ViewBindingHolder(1)
            holder.root = view
            holder.adView = view
            holder.ivSetting = ViewBindings.findChildViewById<View>(view, R.id.rateClose)!!
            holder.animationView = ViewBindings.findChildViewById<View>(view, R.id.rateExit)!!
            holder.shimmerLayout = ViewBindings.findChildViewById<View>(view, R.id.rateBar)!!
            holder.bottomNavigation = ViewBindings.findChildViewById<View>(view, R.id.rateSubmit)!!
            holder.contentLayout = ViewBindings.findChildViewById<View>(view, R.id.rateAnimation)!!
            return holder
        }
    }
}
