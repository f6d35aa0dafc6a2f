/*
 * Stores an image from a url as a file on the IO dispatcher and, on success, passes the url and
 * the file path to updateChatFileName; errors and loading update the image state flow and are
 * logged.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope

import app.chat.store.ChatDataHelper
import app.media.util.AppUtils
import app.image.copy
import app.result.ResultStatus as ImageDownloadStatus
import app.result.ResultStatus
import app.analytics.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun ChatViewModel.saveImageFile(imageUrl: String) {
    val appUtils = (sessionStore.delegate as ChatDataHelper).secondary as AppUtils
    // The name is the current time in milliseconds, so two saves in the same millisecond get the
    // same name.
    val fileName = "ai_img_${System.currentTimeMillis()}"
    val result = withContext(Dispatchers.IO) {
        appUtils.generateImageFile(imageUrl, app, fileName)
    }

    // Unlike downloadImage, the SUCCESS branch leaves imageDownloadingStatus as it was.
    when (result.status) {
        // On success the image url and saved file path are passed on; a null file or path does
        // nothing.
        ResultStatus.SUCCESS -> {
            (result.data as File?)?.absolutePath?.let { filePath ->
                dependencies.updateChatFileName(imageUrl, filePath)
            }
        }
        ResultStatus.ERROR -> {
            imageStateFlow.value = imageState.value.copy(imageDownloadingStatus = ImageDownloadStatus.ERROR)
            AppLogger.log(tag, "downloadAndSaveImage: ${result.message}")
        }
        ResultStatus.LOADING -> {
            AppLogger.log(tag, "downloadAndSaveImage: Loading")
            imageStateFlow.value = imageState.value.copy(imageDownloadingStatus =ImageDownloadStatus.LOADING)
        }
        else -> {
        }
    }
}

/** The block Java callers launch (the last argument is the unused continuation). */
class SaveImageFileCoroutine(private val viewModel: ChatViewModel, private val url: String, unused: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs saveImageFile with the url given at construction; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveImageFile(url)
}
