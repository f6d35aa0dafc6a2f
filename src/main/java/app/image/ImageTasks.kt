package app.image

import app.chat.ImageViewModel
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that saves a chat row of the image conversation (ImageChatSaver), launched from Java. */
class SaveGeneratedImageTask(
    private val owner: ImageViewModel,
    private val message: String,
    private val isSender: Boolean,
    private val url: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null url is stored as an empty file name, so the record never holds null there.
     */
    override suspend fun invoke(scope: CoroutineScope) = ImageChatSaver(owner, message, isSender, url ?: "").save()
}

/** Coroutine body that starts a new image conversation (ImageConversationStarter), launched from Java. */
class StartImageConversationTask(
    private val owner: ImageViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invoke inserts a new conversation, so running the task twice creates two.
     */
    override suspend fun invoke(scope: CoroutineScope) = ImageConversationStarter(owner).start()
}
