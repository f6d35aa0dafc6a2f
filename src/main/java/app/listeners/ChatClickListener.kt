package app.listeners

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import app.chat.store.ChatCallback
import com.talsania.chatgpt.R
import com.talsania.chatgpt.ui.activity.ChatActivity
import com.talsania.chatgpt.ui.activity.SubscriptionActivity
import common.AppGlobals
import config.ConfigFetchTask
import config.ConfigSettings
import config.RemoteConfig
import handlers.CompletionHandler
import app.prefs.LocalPreferences
import remote.ResultCallback
import app.prefs.PreferenceEditor
import tasks.MainExecutor
import tasks.TaskListener

/**
 * kind picks the button behaviour; each branch reads different parts of the activity binding.
 */
class ChatClickListener(val activity: ChatActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Suggestions are copied into the input only when the category is not "chat".
                if (!G7.h_2.h0(activity.category, "chat")) {
                    val binding = activity.binding
                    val text = binding.firstSuggestion.text
                    binding.messageInput.setText(text)
                }
            }
            1 -> {
                val permissionState = j1.e_2.a(activity, Manifest.permission.RECORD_AUDIO)
                // Without the audio permission this only asks for it; recognition starts later,
                // through the request code, not from this click.
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                    i1.c_2.d(activity, permissions, activity.audioPermissionRequestCode)
                } else {
                    activity.startSpeechRecognition()
                }
            }
            2 -> {
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                @Suppress("DEPRECATION") val networkInfo = cm.activeNetworkInfo
                // No active network, or one that is not connected, stops the send with a toast and
                // no other effect.
                if (networkInfo == null || !networkInfo.isConnected) {
                    val message = activity.getString(R.string.lbl_net_err)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    return
                }
                // Non-premium users with zero or fewer coins go to the subscription screen instead
                // of sending.
                if (!activity.getViewModel().userPrefs.getBoolean("isPremiumUser") && activity.getViewModel().getUserCoins() <= 0) {
                    activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
                } else {
                    val text = activity.binding.messageInput.text.toString()
                    val viewModel = activity.getViewModel()
                    val onResult = ChatCallback(6, activity, text)
                    val region = RemoteConfig.getInstance().getRegion()
                    // Any region other than "row" is stored globally and the send continues at
                    // once; "row" forces a fresh config fetch first.
                    if (region != "row") {
                        AppGlobals.region = region
                        onResult.invoke(true)
                    } else {
                        // Fetch the remote config with no minimum interval, then continue in the callback
                        val onFetched = ChatCallback(8, viewModel, onResult)
                        val callback = ResultCallback(0, onFetched)
                        val remoteConfig = RemoteConfig.getInstance()
                        val builder = ConfigSettings()
                        // Zero interval means the fetch ignores any cached config age.
                        builder.minimumFetchInterval = 0L
                        val settings = ConfigSettings(builder)
                        com.bumptech.glide.d_2.t(remoteConfig.executor, ConfigFetchTask(0, remoteConfig, settings))
                        remoteConfig.prepare()
                        val task = remoteConfig.fetchAndActivate()
                        val listener = TaskListener(MainExecutor.executor, CompletionHandler(0, callback))
                        // The send continues in onResult only once the queued listener runs after
                        // the fetch completes; nothing is sent before that.
                        task.listenerQueue.add(listener)
                        task.flush()
                    }
                }
            }
            3 -> {
                // An unrated user sees the rating dialog instead of leaving; once rated, the
                // screen closes with no transition animation.
                if (!(activity.getViewModel().dependencies.preferences as LocalPreferences).getBoolean("is_rated")) activity.showRatingDialog()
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
                activity.startActivityForResult(chooser, activity.filePickRequestCode)
            }
            5 -> {
                // Clearing the selection also hides the file row and restores the plain input
                // background.
                activity.selectedFile = null
                val binding = activity.binding
                binding.fileLayout.visibility = View.GONE
                val drawable = j1.a_2.b(activity, R.drawable.rectangle_search_bg)
                binding.inputLayout.background = drawable
            }
            6 -> {
                val enabled = ((activity.getViewModel().dependencies.preferences as LocalPreferences)
                    .editor as PreferenceEditor).getPreferences().getBoolean("is_voice_enabled", true)
                val msg: Int
                // Each click flips the stored flag and the icon, and the toast reports the new
                // state.
                if (enabled) {
                    (activity.getViewModel().dependencies.preferences as LocalPreferences)
                        .putBoolean("is_voice_enabled", false)
                    val binding = activity.binding
                    val drawable = j1.a_2.b(activity, R.drawable.ic_voice_off)
                    binding.voiceButton.setImageDrawable(drawable)
                    msg = R.string.lbl_voice_disabled
                } else {
                    (activity.getViewModel().dependencies.preferences as LocalPreferences)
                        .putBoolean("is_voice_enabled", true)
                    val binding = activity.binding
                    val drawable = j1.a_2.b(activity, R.drawable.ic_voice_on)
                    binding.voiceButton.setImageDrawable(drawable)
                    msg = R.string.lbl_voice_enabled
                }
                Toast.makeText(activity, activity.getString(msg), Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Same as the first suggestion, but for the second suggestion chip.
                if (!G7.h_2.h0(activity.category, "chat")) {
                    val binding = activity.binding
                    val text = binding.secondSuggestion.text
                    binding.messageInput.setText(text)
                }
            }
        }
    }
}
