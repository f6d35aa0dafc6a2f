/*
 * Downloads an image to a named file on the IO dispatcher and copies the result's status into the
 * image state flow, logging errors and the loading state.
 */
package app.chat

import app.chat.store.ChatDataHelper
import app.media.util.AppUtils
import app.image.copy
import app.result.ResultStatus as ImageDownloadStatus
import app.result.ResultStatus
import app.analytics.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.downloadImage(
    imageUrl: String,
    fileName: String
) {
    // Both casts are unchecked, so a delegate or helper of another type throws ClassCastException.
    val appUtils = (settingsStore.delegate as ChatDataHelper).secondary as AppUtils
    val result = withContext(Dispatchers.IO) {
        appUtils.downloadImageFile(imageUrl, app, fileName)
    }

    // ImageDownloadStatus is ResultStatus under another name, so each branch copies the same
    // status over; any other status leaves the state unchanged.
    when (result.status) {
        ResultStatus.SUCCESS -> {
            imageStateFlow.value = imageState.value.copy(imageDownloadingStatus = ImageDownloadStatus.SUCCESS)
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
