/*
 * Downloads an image for a prompt into a folder through the view model's utilities on the IO
 * dispatcher, and mirrors the outcome in the view model's UI state. Unlike the cache step, each of
 * loading, success and error sets imageDownloadingStatus, so the UI can show progress, completion
 * or failure, and each is also logged.
 */
package app.image

import app.chat.ImageViewModel
import app.analytics.AppLogger
import app.media.util.AppUtils
import app.result.ResultStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* ---------------- DOWNLOAD ---------------- */
class DownloadImageAction(
    private val viewModel: ImageViewModel,
    private val prompt: String,
    private val folder: String,
) {
    suspend operator fun invoke() {
        val downloader = viewModel

        // downloadImage is given the prompt, not a url, and returns one result; a loading status
        // set from it stays in the UI state until a later call changes it.
        val result = withContext(Dispatchers.IO) {
            (downloader.appUtils as AppUtils).downloadImage(
                prompt,
                viewModel.context,
                folder
            )
        }

        when (result.status) {

            ResultStatus.LOADING -> {

                AppLogger.log(
                    viewModel.tag,
                    "downloadAndSaveImage: Loading"
                )

                viewModel._uiState.value =
                    viewModel.uiState.value.copy(
                        imageDownloadingStatus = ResultStatus.LOADING,
                    )
            }

            ResultStatus.SUCCESS -> {

                // The log lines reuse the downloadAndSaveImage label of the cache step, so both
                // steps write alike in the log.
                AppLogger.log(
                    viewModel.tag,
                    "downloadAndSaveImage success: ${result.data}"
                )

                viewModel._uiState.value =
                    viewModel.uiState.value.copy(
                        imageDownloadingStatus = ResultStatus.SUCCESS,
                    )
            }

            ResultStatus.ERROR -> {

                viewModel._uiState.value =
                    viewModel.uiState.value.copy(
                        imageDownloadingStatus = ResultStatus.ERROR,
                    )

                AppLogger.log(
                    viewModel.tag,
                    "downloadAndSaveImage: ${result.message}"
                )
            }

            // any other state needs no action
            else -> {}
        }
    }
}
