package app.chat

import app.chat.store.ConversationQuery
import app.chat.store.ConversationRepository
import app.data.ConversationEntity
import app.storage.DatabaseUtils

internal suspend fun ChatViewModel.readImageUsage(): Boolean {
    // With no latest chat id no query runs and the result is false.
    val chatId = latestChatIdLiveData.value as Long?
    val chat = chatId?.let {
        val dependency = dependencies.primary.store as ConversationRepository
        DatabaseUtils.executeSuspending(dependency.database, ConversationQuery(it, 3), true, false)
    } as ConversationEntity?
    return chat?.conversationType == "image_generation"
}
