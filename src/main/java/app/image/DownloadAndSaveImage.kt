/*
 * Saves the image at a url to a file named from the current time, off the main thread, then acts
 * on the result. A success records the url-to-path mapping in the view model, while loading and
 * error write the download status into its UI state and log.
 */
package app.image

import app.chat.ImageViewModel
import app.analytics.AppLogger
import app.media.util.AppUtils
import app.result.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* ---------------- CACHE ---------------- */
class DownloadAndSaveImage(
    private val viewModel: ImageViewModel,
    private val imageUrl: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the object be passed where a suspend function of a scope is expected; the scope is
     * ignored and the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val downloader = viewModel.appUtils
        // The millisecond time keeps names apart between calls, e.g. a call at 12345 ms gives
        // ai_img_12345; two calls in the same millisecond get the same name.
        val fileName =
            "ai_img_${System.currentTimeMillis()}"

        // saveImage runs on the IO dispatcher so the file write does not block the caller's
        // thread; the code after it resumes on the caller's dispatcher before the UI state is
        // touched.
        val result = withContext(Dispatchers.IO) {
            (downloader as AppUtils).saveImage(
                imageUrl,
                viewModel.context,
                fileName
            )
        }

        when (result.status) {


            // Success leaves the download status unchanged; only the mapping from the image url to the file
            // path is saved.
            ResultStatus.SUCCESS -> {
                // A success that carries no file does nothing.
                result.data?.let { file ->
                    viewModel.saveImagePath(
                        imageUrl,
                        file.absolutePath
                    )
                }
            }

            // Loading and error set the download status, as the download action does.
            ResultStatus.LOADING -> {
                AppLogger.log(
                    viewModel.tag,
                    "downloadAndSaveImage: Loading"
                )
                // Each update copies the current state, so fields other than the download status
                // keep their values.
                viewModel._uiState.value =
                    viewModel.uiState.value.copy(
                        imageDownloadingStatus = ResultStatus.LOADING,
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
