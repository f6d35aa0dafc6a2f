package app.chat

import app.chat.store.ConversationRepository
import app.di.DatabaseQueryMapper
import app.storage.DatabaseUtils

/**
 * Runs DatabaseQueryMapper 3, then 5, blocking, one after the other.
 */
internal suspend fun ChatViewModel.preloadChat() {
    val dependency = dependencies.primary.store as ConversationRepository
    DatabaseUtils.executeBlocking(dependency.database, DatabaseQueryMapper(3))
    DatabaseUtils.executeBlocking(dependency.database, DatabaseQueryMapper(5))
}
