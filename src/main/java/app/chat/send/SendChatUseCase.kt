/*
 * Sends one chat request through the primary helper as ChatApi and reports it as a cold flow:
 * LOADING first, then SUCCESS with a ChatEntity or ERROR.
 */
package app.chat.send

import api.ChatApi
import app.chat.store.ChatDataHelper
import app.data.ChatEntity
import app.result.ResultStatus
import app.result.UiResult
import com.talsania.chatgpt.data.remote.model.ChatRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendChatUseCase(
    private val dependencies: ChatDataHelper,
    private val request: ChatRequestDto
) {
    operator fun invoke(): Flow<UiResult> = flow {
        emit(UiResult(ResultStatus.LOADING))
        try {
            val response = (dependencies.primary as ChatApi).sendChat(request)
            // The text is empty when choices is null or empty, or when the first choice has no
            // message.
            val responseText = response.choices?.firstOrNull()?.message?.content ?: ""
            val chat = ChatEntity(
                0L, responseText, response.created?.toLong() ?: 0L, false, "", 0L, "text", null, null, null, null
            )
            emit(UiResult(ResultStatus.SUCCESS, chat))
        } catch (e: Exception) {
            // This also catches a failed ChatApi cast, so the flow ends normally after emitting
            // ERROR.
            emit(UiResult(ResultStatus.ERROR, error = e.message ?: "Error Occurred!"))
        }
    }
}
