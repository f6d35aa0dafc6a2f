package app.image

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
        val viewBiling =
            viewModel.repository

        val apiFlow =
            flow {
                emit(
                    viewBiling.generateImage(
                        chatDto = ImageGenerationRequestDto(
                            prompt = prompt,
                        )
                    )
                )
            }.flowOn(Dispatchers.IO)
                .catch { }
        // With a single emission, collectLatest never cancels a previous collection.
        apiFlow.collectLatest(GenerateImageCollector(viewModel, null))

    }
}
