package app.chat

import app.chat.send.SendChatUseCase
import app.chat.store.ChatDataHelper
import com.talsania.chatgpt.data.remote.model.ChatRequestDto
import kotlinx.coroutines.flow.flow

internal suspend fun ChatViewModel.chatRequest(chatRequest: ChatRequestDto) {
    val sendResult = (dependencies.secondary as ChatDataHelper).let { dependency ->
        SendChatUseCase(dependency, chatRequest)
    }

    // The flow emits a single send result to the chat collector.
    flow {
        val result = sendResult()
        emit(result)
    }.collect(chatCollector(this))
}
