/*
 * Runs two blocking database operations on the chat DAO's database for one conversation id,
 * ConversationQuery code 0 and then code 1, and wraps them as a coroutine block that can be
 * launched.
 */
package app.chat

import androidx.room.util.performBlocking
import app.chat.store.ConversationQuery
import app.data.ChatEntity
import app.prefs.LocalPreferences
import kotlinx.coroutines.CoroutineScope

internal suspend fun ChatViewModel.deleteConversation(entity: ChatEntity) {
    val dependency = (dependencies.primary as LocalPreferences).chatDao
    // Each call blocks the calling thread until its operation ends, and the second starts only
    // after the first returns.
    performBlocking(dependency.database, false, true, ConversationQuery(entity.conversationId, 0))
    performBlocking(dependency.database, false, true, ConversationQuery(entity.conversationId, 1))
}

/** deleteConversation as the block Java callers launch (the last argument is the unused continuation). */
class DeleteConversationCoroutine(private val viewModel: ChatViewModel, private val entity: ChatEntity, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteConversation(entity)
}
