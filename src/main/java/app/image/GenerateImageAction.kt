/*
 * Requests an image for a prompt and passes results to a collector: the flow first emits a loading
 * result, then whatever generateImage returns for a request built from the prompt.
 */
package app.image

import app.chat.ImageViewModel
import app.result.ResultStatus
import app.result.UiResult
import com.talsania.chatgpt.data.remote.model.ImageGenerationRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GenerateImageAction(
    private val viewModel: ImageViewModel,
    private val prompt: String,
) {

    suspend operator fun invoke() {
        // flowOn moves the request to the IO dispatcher, and the empty catch drops any upstream
        // exception, so a failed request emits nothing after loading.
        val apiFlow =
            flow {
                emit(UiResult(ResultStatus.LOADING))
                emit(
                    viewModel.generateImage(
                        ImageGenerationRequestDto(
                            prompt = prompt,
                        )
                    )
                )
            }.flowOn(Dispatchers.IO)
                .catch { }
        // The loading step is collected to its end before the reply is, as the collector does not suspend.
        apiFlow.collectLatest(GenerateImageCollector(viewModel, null) as suspend (UiResult) -> Unit)

    }
}
