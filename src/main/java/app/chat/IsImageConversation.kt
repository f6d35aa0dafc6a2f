/*
 * Looks up the current conversation and tells whether its type is "image_generation"; with no
 * conversation id it returns false without querying.
 */
package app.chat

import app.chat.store.ConversationQuery
import app.data.ConversationEntity
import androidx.room.util.performSuspending
import app.prefs.LocalPreferences

internal suspend fun ChatViewModel.isImageConversation(): Boolean {
    val chatId = conversationIdLiveData.value as Long?
    val chat = chatId?.let {
        val dependency = (dependencies.primary as LocalPreferences).chatDao
        performSuspending(dependency.database, true, false, ConversationQuery(it, 3))
    } as ConversationEntity?
    return chat?.conversationType == "image_generation"
}
