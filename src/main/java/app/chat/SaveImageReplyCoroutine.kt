package app.chat

import kotlinx.coroutines.CoroutineScope

internal suspend fun ChatViewModel.saveImageReply(
    message: String,
    filePath: String
) {
    // Saves the message as a reply (not from the sender), with no category and the image's file path.
    saveChat(message, false, "", filePath)
}

/** The block Java callers launch (the last argument is the unused continuation). */
class SaveImageReplyCoroutine(private val viewModel: ChatViewModel, private val message: String, private val filePath: String, unused: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * This suspends until saveChat returns. The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveImageReply(message, filePath)
}
