package app.image

import app.chat.ImageViewModel
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that saves a chat row of the image conversation (UsageReporter), launched from Java. */
class SaveGeneratedImageTask(
    private val owner: ImageViewModel,
    private val message: String,
    private val isSender: Boolean,
    private val url: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UsageReporter(owner, message, isSender, url ?: "").report()
}

/** Coroutine body that starts a new image conversation (GenerationStateUpdater), launched from Java. */
class LoadChatsTask(
    private val owner: ImageViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GenerationStateUpdater(owner).update()
}
