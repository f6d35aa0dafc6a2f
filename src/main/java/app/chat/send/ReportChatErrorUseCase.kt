/*
 * Emits one ERROR result into the receiving flow collector, carrying the throwable's message or a
 * default text.
 */
package app.chat.send

import app.result.ResultStatus
import app.result.UiResult
import kotlinx.coroutines.flow.FlowCollector

class ReportChatErrorUseCase {
    suspend operator fun FlowCollector<UiResult>.invoke(error: Throwable) {
        emit(UiResult(ResultStatus.ERROR, error = error.message ?: "Error Occurred!"))
    }
}
