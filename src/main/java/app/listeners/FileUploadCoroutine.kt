package app.listeners

import callbacks.FileUploadCollector
import com.talsania.chatgpt.ui.activity.ChatActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * destination must already hold the file: both the saved entry and the upload point at it.
 */
suspend fun fileUploadCoroutine(activity: ChatActivity, name: String, source: File, destination: File) {
    val viewModel = activity.getViewModel()
    // The file is saved first, under the fixed category "Chat", from where it now lies (source was
    // renamed to destination); its id is passed to the upload collector.
    val savedChatId = viewModel.saveChat(name, true, "Chat", kind = "file", serverFile = destination)
    val viewModel2 = activity.getViewModel()
    // The upload starts only after saveChat returns, so the collector gets the saved id.
    val result = viewModel2.uploadFile(destination)
    // Every upload result is handled with the same name and saved id.
    result.collect(FileUploadCollector(activity, name, savedChatId))
}

/** fileUploadCoroutine as the block Java callers launch (the last argument is the unused continuation). */
class FileUploadCoroutine(
    private val activity: ChatActivity, private val name: String, private val source: File,
    private val destination: File, unused: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the whole upload flow has been collected.
     */
    override suspend fun invoke(scope: CoroutineScope) = fileUploadCoroutine(activity, name, source, destination)
}
