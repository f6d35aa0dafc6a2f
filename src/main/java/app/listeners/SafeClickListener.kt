package app.listeners

import android.os.SystemClock
import android.view.View

/** Click listener that ignores a second click within one second. */
class SafeClickListener(private val onSafeClick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot block or allow clicks
        // early.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
