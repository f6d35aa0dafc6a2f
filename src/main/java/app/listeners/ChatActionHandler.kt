/*
 * Dispatches a two-argument callback by the kind fixed at construction, casting the host and both
 * arguments to the types that kind expects. Kind 0 copies or shares a chat message from
 * ChatActivity, and kind 1 records a chosen language on LanguageActivity. Kind 2 does nothing, and
 * any other kind opens a delete-confirmation bottom sheet for a conversation in HistoryFragment.
 * Each branch returns Unit, so the Any result carries no value. A host or argument of the wrong
 * type throws ClassCastException at its cast.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import app.category.DeleteConversationListener
import app.category.HistoryFragment
import app.category.DialogDismissListener
import app.views.ConfirmSheetBinding
import app.data.ChatEntity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talsania.chatgpt.R
import com.talsania.chatgpt.ui.activity.ChatActivity
import com.talsania.chatgpt.ui.activity.LanguageActivity

class ChatActionHandler(
    val kind: Int,
    val host: Any
) : Function2<Any?, Any?, Any> {

    override fun invoke(o1: Any?, o2: Any?): Any {
        when (kind) {
            0 -> {
                // For kind 0, o1 set to true copies the message and false shares it; the copied
                // text is trimmed, while the shared text is sent as given.
                val copyToClipboard = o1 as Boolean
                val message = o2 as String
                val context = host as ChatActivity
                if (copyToClipboard) {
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
            1 -> {
                val lang = o1 as String
                // The Int is cast only to check its type; its value is not used.
                o2 as Int
                val activity = host as LanguageActivity
                activity.selectedLanguage = lang
                return Unit
            }
            // Kind 2 (CategoryFragment) joins with its screen (aside/app/listeners/ChatActionHandler.kt.txt).
            2 -> return Unit
            else -> {
                val chatEntity = o1 as ChatEntity
                o2 as Int
                val fragment = host as HistoryFragment
                val context = fragment.getContext()
                // A fragment with no context shows no sheet, and the call still returns Unit.
                if (context != null) {
                    val inflater = LayoutInflater.from(context)
                    val dialogBinding = ConfirmSheetBinding.inflate(inflater)
                    val dialog = BottomSheetDialog(context)
                    dialog.setContentView(dialogBinding.root as LinearLayout)
                    dialog.setCancelable(true)

                    if (Build.VERSION.SDK_INT >= 27) {
                        val displayMetrics = DisplayMetrics()
                        // If the window or display is unavailable, the metrics keep a zero height,
                        // so the inset below is zero and the white layer covers the whole window.
                        dialog.window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                        val gradientDrawable = GradientDrawable()
                        val gradientDrawable2 = GradientDrawable()
                        gradientDrawable2.setShape(0)
                        gradientDrawable2.setColor(-1)
                        // Layer 0 is a bare GradientDrawable with no colour set; layer 1 is the
                        // white one that gets inset.
                        val layerDrawable = LayerDrawable(arrayOf<Drawable>(gradientDrawable, gradientDrawable2))
                        // The white layer starts one display height down
                        layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels)
                        dialog.window?.setBackgroundDrawable(layerDrawable)
                    }

                    (dialogBinding.cancelButton as Button).setOnClickListener(DialogDismissListener(dialog, 1))
                    (dialogBinding.confirmButton as Button).setOnClickListener(DeleteConversationListener(dialog, fragment, chatEntity))
                    // Both button listeners hold this dialog; the confirm one also holds the
                    // fragment and the ChatEntity, which is all it is given to act on.
                    dialog.show()
                }
                return Unit
            }
        }
    }
}
