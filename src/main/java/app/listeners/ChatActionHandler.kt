package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.talsania.chatgpt.R
import com.talsania.chatgpt.ui.activity.ChatActivity

/**
 * Two-argument callback whose argument types depend on kind; the index argument is cast but
 * otherwise unused.
 */
class ChatActionHandler(
    val kind: Int,
    val host: Any
) : Function2<Any?, Any?, Any> {

    override fun invoke(o1: Any?, o2: Any?): Any {
        when (kind) {
            0 -> {
                val booleanValue = o1 as Boolean
                val message = o2 as String
                val context = host as ChatActivity
                // true copies the trimmed message; false shares it untrimmed through the system
                // chooser.
                if (booleanValue) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", message.trim())
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, context.getString(R.string.lbl_copy_msg), Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_TEXT, message)
                    context.startActivity(Intent.createChooser(intent, null))
                }
                return Unit
            }
            // Kinds 1 (LanguageActivity), 2 (CategoryFragment) and 3+ (the history fragment) join
            // with their screens (aside/app/listeners/ChatActionHandler.kt.txt).
            else -> return Unit
        }
    }
}
