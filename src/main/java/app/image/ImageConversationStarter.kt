/*
 * Inserts a new conversation, reads it back by the id the insert returns, and publishes it in the
 * owner's state; the insert must finish first because the read needs that id.
 */
package app.image

import androidx.room.util.performSuspending
import app.chat.ImageViewModel
import app.chat.store.ChatActionHandler
import app.chat.store.ConversationQuery
import app.data.ConversationEntity

/**
 * Creates an "image_generation" conversation, reads it back and puts it into the owner's state.
 */
class ImageConversationStarter(private val owner: ImageViewModel) {

    suspend fun start() {
        val entity = ConversationEntity(
            "image_generation",
            System.currentTimeMillis(),
        )

        val repo = owner.local.chatDao

        // The insert's result is cast to Number and turned into a Long for the query below.
        val id = performSuspending(repo.database, false, true, ChatActionHandler(3, repo, entity)::invoke) as Number

        val repo2 = owner.local.chatDao

        val conversationQuery = ConversationQuery(
            id.toLong(),
            3,
        )

        val result = performSuspending(
            repo2.database,
            true,
            false,
            conversationQuery::invoke,
        ) as ConversationEntity

        // copy replaces only the conversation and keeps the other state fields as they were.
        owner.state.value = owner.state.value.copy(conversation = result)
    }
}
