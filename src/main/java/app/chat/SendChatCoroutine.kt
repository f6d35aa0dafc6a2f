/*
 * Routes one outgoing message three ways: image conversations go to image generation, an open
 * thread goes to the message API, and anything else becomes a chat request. On each path the
 * message is saved first.
 */
package app.chat

import android.util.Log
import app.chat.message.MessageContent
import app.chat.store.ChatDataHelper
import api.ChatApi
import com.talsania.chatgpt.data.remote.model.MessagesItemDto as MessagePart
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import com.talsania.chatgpt.data.remote.model.ChatRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.sendChat(
    model: String,
    systemPrompt: String,
    message: List<MessagePart>
) {
    val shouldUseImageGeneration = withContext(Dispatchers.IO) {
        isImageConversation()
    }

    // The image request is launched in viewModelScope, so sendChat returns without waiting for it;
    // the text in model is the prompt.
    if (shouldUseImageGeneration) {
        saveChat(model, true, "", isImage = true)
        viewModelScope.launch(Dispatchers.IO) {
            generateImageRequest(model)
        }
        return
    }

    // Premium users get gpt-4o and everyone else gpt-4o-mini; only the chat request path uses this
    // choice.
    val chatModel = if (preferencesRepository.getFlag("isPremiumUser")) {
        "gpt-4o"
    } else {
        "gpt-4o-mini"
    }

    // An open thread receives the message through the message API instead of a new chat request
    if (threadId.length > 0) {
        saveChat(model, true, systemPrompt)
        val client = (remoteSource.delegate as ChatDataHelper).primary as ChatApi
        val reply = client.createMessage(threadId, MessageContent(model))
        // A null reply throws IllegalStateException after the message is already saved.
        checkNotNull(reply)
        Log.e("TAG", "create message api response: null")
        return
    }

    Log.e(tag, "normal chat")
    saveChat(model, true, systemPrompt)

    val request = ChatRequestDto(model = chatModel, message = message)
    // The request runs on IO after the save, and its results reach the screen through
    // chatCollector.
    viewModelScope.launch(Dispatchers.IO) {
        chatRequest(request)
    }
}

/** sendChat as the block Java callers launch (the last argument is the unused continuation). */
class SendChatCoroutine(
    private val viewModel: ChatViewModel, private val text: String, private val category: String,
    private val history: List<MessagePart>, unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendChat(text, category, history)
}
