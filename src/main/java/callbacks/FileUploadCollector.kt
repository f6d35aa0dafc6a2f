package callbacks

import android.view.View
import android.widget.Toast
import api.ChatApi
import app.chat.message.MessageContent
import app.chat.store.ChatDataHelper
import app.listeners.ChatLoadCoroutine
import app.result.ResultStatus
import app.result.UiResult
import com.talsania.chatgpt.ui.activity.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects the upload of a document: once uploaded, the text goes to the conversation's assistant
 * thread (when it has one); the list reloads and the progress hides; a failure shows a toast.
 */
class FileUploadCollector(private val activity: ChatActivity, private val name: String, private val savedId: Long?) : FlowCollector<UiResult> {
    override suspend fun emit(value: UiResult) {
        // Loading emissions change nothing; only a success or an error updates the screen.
        if (value.status == ResultStatus.LOADING) return
        val viewModel = activity.getViewModel()
        if (value.status == ResultStatus.SUCCESS && viewModel.threadId.isNotEmpty()) {
            val api = (viewModel.remoteSource.delegate as ChatDataHelper).primary as ChatApi
            // A failed message send is swallowed, so the list still reloads and the progress still
            // hides.
            runCatching { api.createMessage(viewModel.threadId, MessageContent(name)) }
        }
        withContext(Dispatchers.Main) {
            activity.binding.animationView.visibility = View.GONE
            if (value.status == ResultStatus.ERROR) Toast.makeText(activity, value.error, Toast.LENGTH_SHORT).show()
            // The reload runs on Main inside this collector, so emit returns only after the list
            // is rebuilt.
            ChatLoadCoroutine(activity, null).invoke(this)
        }
    }
}
