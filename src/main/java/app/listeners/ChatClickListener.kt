/*
 * Routes clicks on ChatActivity by the kind given at construction, working directly on the
 * activity's binding, view model and preferences. Kinds 0 and the default copy a suggested option
 * into the input, and kind 1 starts speech input behind the RECORD_AUDIO permission. Kind 2 sends
 * the typed text, kind 3 handles leaving the screen, kind 4 opens a document picker, kind 5 drops
 * the attached file and kind 6 toggles voice output. The send path checks connectivity, then
 * premium status or coin balance, then resolves the API key from Firebase Remote Config before
 * handing the text to a callback.
 */
package app.listeners

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.talsania.chatgpt.R
import com.talsania.chatgpt.ui.activity.ChatActivity
import com.talsania.chatgpt.ui.activity.SubscriptionActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.chat.store.ChatActionHandler as ChatCallback
import app.common.ListUtils as AppGlobals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class ChatClickListener(val activity: ChatActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Suggestions are ignored in the "chat" category; the comparison ignores case, so
                // "Chat" is skipped too.
                if (!activity.category.equals("chat", true)) {
                    val binding = activity.binding
                    val text = binding.option1Text.text
                    binding.inputText.setText(text)
                }
            }
            1 -> {
                val permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                // Without the grant, only the permission request is made, with the activity's own
                // request code, and recognition is not started in this click.
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                    ActivityCompat.requestPermissions(activity, permissions, activity.AUDIO_PERMISSION_REQUEST_CODE)
                } else {
                    activity.startSpeechRecognition()
                }
            }
            2 -> {
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                @Suppress("DEPRECATION") val networkInfo = cm.activeNetworkInfo
                // A missing network, or one that is not connected, stops the send with a toast
                // before any coin or key check.
                if (networkInfo == null || !networkInfo.isConnected) {
                    val message = activity.getString(R.string.lbl_net_err)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    return
                }
                // A non-premium user with zero or negative coins goes to the subscription screen
                // and nothing is sent; premium users send regardless of coins.
                if (!activity.getViewModel().preferencesRepository.getFlag("isPremiumUser") && activity.getViewModel().getUserCoins() <= 0) {
                    activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
                } else {
                    // The text is read at click time and captured in the callback, so later edits
                    // to the input do not change what this send carries.
                    val text = activity.binding.inputText.text.toString()
                    val viewModel = activity.getViewModel()
                    val onResult = ChatCallback(6, activity, text)
                    val apiKey = FirebaseRemoteConfig.getInstance().getString(ChatCallback.API_KEY)
                    // Any api key other than "row" is stored globally and the send continues at
                    // once; "row" forces a fresh config fetch first.
                    if (apiKey != "row") {
                        AppGlobals.apiKey = apiKey
                        onResult.invoke(true)
                    } else {
                        // Fetch the remote config with no minimum interval, then continue in the callback
                        val onFetched = ChatCallback(8, viewModel, onResult)
                        val remoteConfig = FirebaseRemoteConfig.getInstance()
                        val builder = FirebaseRemoteConfigSettings.Builder()
                        builder.setMinimumFetchIntervalInSeconds(0L)
                        val settings = builder.build()
                        // The settings update is asynchronous and is not awaited before the fetch
                        // starts.
                        remoteConfig.setConfigSettingsAsync(settings)
                        val task = remoteConfig.fetchAndActivate()
                        // The send continues in onResult only once the listener runs after
                        // the fetch completes; nothing is sent before that.
                        task.addOnCompleteListener { onFetched.invoke(it.isSuccessful) }
                    }
                }
            }
            3 -> {
                // An unrated user sees the rating dialog and stays; a rated one leaves at once,
                // and the 0, 0 turns off the exit transition.
                if (!activity.getViewModel().preferencesRepository.getFlag("is_rated")) activity.showRatingDialog()
                else { activity.finish(); activity.overridePendingTransition(0, 0) }
            }
            4 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
                    "application/pdf", "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "text/plain"))
                val chooser = Intent.createChooser(intent, "Select Document")
                // The picked document comes back through the activity's result handling under
                // FILE_PICK_REQUEST_CODE.
                activity.startActivityForResult(chooser, activity.FILE_PICK_REQUEST_CODE)
            }
            5 -> {
                // Dropping the file also hides its preview and restores the input's plain search
                // background.
                activity.selectedFile = null
                val binding = activity.binding
                binding.filePreview.visibility = View.GONE
                val drawable = ContextCompat.getDrawable(activity, R.drawable.rectangle_search_bg)
                binding.inputText.background = drawable
            }
            6 -> {
                // A missing key counts as enabled, so the first tap turns voice off.
                val enabled = activity.getViewModel().preferencesRepository.localPreferences
                    .preferenceEditor.getPreferences().getBoolean("is_voice_enabled", true)
                val msg: Int
                if (enabled) {
                    activity.getViewModel().preferencesRepository.localPreferences
                        .putBoolean("is_voice_enabled", false)
                    val binding = activity.binding
                    val drawable = ContextCompat.getDrawable(activity, R.drawable.vol_off)
                    binding.voiceToggle.setImageDrawable(drawable)
                    msg = R.string.lbl_voice_disabled
                } else {
                    activity.getViewModel().preferencesRepository.localPreferences
                        .putBoolean("is_voice_enabled", true)
                    val binding = activity.binding
                    val drawable = ContextCompat.getDrawable(activity, R.drawable.vol_on)
                    binding.voiceToggle.setImageDrawable(drawable)
                    msg = R.string.lbl_voice_enabled
                }
                Toast.makeText(activity, activity.getString(msg), Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Same as kind 0, but with the second suggestion.
                if (!activity.category.equals("chat", true)) {
                    val binding = activity.binding
                    val text = binding.option2Text.text
                    binding.inputText.setText(text)
                }
            }
        }
    }
}
