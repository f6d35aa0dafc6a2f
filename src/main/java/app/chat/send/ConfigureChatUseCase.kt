/*
 * Wraps one configure call on the primary helper in a cold flow that emits LOADING before the call
 * and SUCCESS after it.
 */
package app.chat.send

import app.chat.model.ApiConfig
import app.chat.model.PromptRequest
import app.chat.store.ChatDataHelper
import app.result.ResultStatus
import app.result.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigureChatUseCase(
    private val dependencies: ChatDataHelper,
    private val input: PromptRequest,
    private val config: ApiConfig
) {
    operator fun invoke(): Flow<UiResult> = flow {
        emit(UiResult(ResultStatus.LOADING))
        // Fails the flow if the configuration call did not succeed
        dependencies.primary.configure(input, config).getOrThrow()
        // Reached only when getOrThrow returned, so a failure ends the flow with an exception
        // instead of an ERROR value.
        emit(UiResult(ResultStatus.SUCCESS))
    }
}
