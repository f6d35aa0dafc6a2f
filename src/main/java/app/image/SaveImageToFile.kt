/*
 * Copies the image file at a path through the view model's repository under a time-based name; on
 * success it updates the UI state and logs, and on failure it only logs.
 */
package app.image

import app.analytics.AppLogger
import app.result.ResultStatus
import java.io.File

class SaveImageToFile(
    private val viewModel: ImageViewModel,
    private val filePath: String,
) {
    suspend operator fun invoke() {

        val result = viewModel.repository.copyImage(
            source = viewModel.context,
            selectedFile = File(filePath),
            fileName = "ai_image_${System.currentTimeMillis()}"
        )

        result
            .onSuccess {
                // Success is written to speechToTextStatus, and copy keeps the other fields of the
                // state.
                viewModel._uiState.value =
                    viewModel._uiState.value.copy(
                        speechToTextStatus = ResultStatus.SUCCESS,
                    )

                AppLogger.log(
                    viewModel.tag,
                    "onDownloadClick: File copied successfully"
                )
            }
            .onFailure { error ->
                AppLogger.log(
                    viewModel.tag,
                    "onDownloadClick: ${error.message}"
                )
            }
    }
}
