/*
 * Saves the text as a non-file chat under the activity's category, then switches to the main
 * dispatcher to run ChatLoadCoroutine.
 */
package app.listeners

import com.talsania.chatgpt.ui.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun chatSaveCoroutine(activity: ChatActivity, text: String) {
    val viewModel = activity.getViewModel()
    viewModel.saveChat(text, false, activity.category)
    withContext(Dispatchers.Main, ChatLoadCoroutine(activity, null))
}
