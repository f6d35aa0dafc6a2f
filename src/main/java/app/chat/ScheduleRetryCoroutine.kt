package app.chat

import app.chat.store.ConversationQuery
import app.chat.store.ConversationRepository
import app.data.ChatEntity
import app.storage.DatabaseUtils

internal suspend fun ChatViewModel.scheduleRetry(entity: ChatEntity) {
    val dependency = dependencies.primary.store as ConversationRepository
    // Both queries use the entity's conversationId, with argument 0 before 1.
    DatabaseUtils.executeBlocking(dependency.database, ConversationQuery(entity.conversationId, 0))
    DatabaseUtils.executeBlocking(dependency.database, ConversationQuery(entity.conversationId, 1))
}
