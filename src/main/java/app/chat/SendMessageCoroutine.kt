package app.chat

import kotlinx.coroutines.CoroutineScope

internal suspend fun ChatViewModel.sendMessage(
    message: String,
    role: String
) {
    // Saves the message with false, an empty string and the given role.
    saveChat(message, false, "", role)
}

/** The block Java callers launch (the last argument is the unused continuation). */
class SendMessageCoroutine(private val viewModel: ChatViewModel, private val message: String, private val role: String, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendMessage(message, role)
}
