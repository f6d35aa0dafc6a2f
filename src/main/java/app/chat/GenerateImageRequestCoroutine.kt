/*
 * Asks the remote chat API for a generated image and streams LOADING, then SUCCESS or ERROR, into
 * GenerateImageHandler; a thrown exception goes to ReportChatErrorUseCase instead.
 */
package app.chat

import api.ChatApi
import app.bridge.BillingController
import app.chat.send.ReportChatErrorUseCase
import app.chat.store.ChatDataHelper
import app.result.ResultStatus
import app.result.UiResult
import com.talsania.chatgpt.data.remote.model.ImageGenerationRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun ChatViewModel.generateImageRequest(requestText: String) {
    val dto = ImageGenerationRequestDto(prompt = requestText)
    // flowOn moves this upstream part, including the API call in requestImage, to the IO
    // dispatcher. catch then reports an exception and ends the flow without emitting.
    // collectLatest cancels a handler call that is still running when the next result arrives.
    flow {
        emitAll(requestImage(sessionStore, dto))
    }.flowOn(Dispatchers.IO)
        .catch { with(ReportChatErrorUseCase()) { invoke(it) } }
        .collectLatest(imageCollector(this))
}

/** v1/images/generations through the remote source: LOADING, then SUCCESS with the reply (ERROR when its data is empty). */
internal fun requestImage(repo: BillingController, dto: ImageGenerationRequestDto): Flow<UiResult> = flow {
    // LOADING is emitted before the call so the screen can show progress while it waits.
    emit(UiResult(ResultStatus.LOADING))
    val reply = ((repo.delegate as ChatDataHelper).primary as ChatApi).generateImage(dto)
    emit(if (reply.data.isNullOrEmpty()) UiResult(ResultStatus.ERROR, error = "No image in the reply") else UiResult(ResultStatus.SUCCESS, reply))
}

/** The image results' collector: GenerateImageHandler. */
@Suppress("UNCHECKED_CAST")
internal fun imageCollector(viewModel: ChatViewModel) = GenerateImageHandler(viewModel, null) as suspend (UiResult) -> Unit
