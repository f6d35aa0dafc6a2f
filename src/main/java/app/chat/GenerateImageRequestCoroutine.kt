package app.chat

import app.chat.send.ReportChatErrorUseCase
import com.talsania.chatgpt.data.remote.model.ImageGenerationRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun ChatViewModel.generateImageRequest(requestText: String) {
    val dto = ImageGenerationRequestDto(prompt = requestText)
    // The upstream request runs on IO; catch routes failures to ReportChatErrorUseCase instead of
    // throwing to the caller.
    flow {
        emitAll(requestImage(sessionStore, dto))
    }.flowOn(Dispatchers.IO)
        .catch { ReportChatErrorUseCase().invoke(this, it) }
        .collectLatest(imageCollector(this))
}
