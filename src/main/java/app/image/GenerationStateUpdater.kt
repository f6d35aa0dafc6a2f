package app.image

import app.prefs.LocalPreferences
import app.util.ParcelUtils
import app.chat.store.ChatActionHandler
import app.chat.store.ConversationQuery
import app.data.ConversationEntity

/**
 * Creates an "image_generation" conversation, reads it back and puts it into the owner's state.
 */
class GenerationStateUpdater(private val owner: ImageViewModel) {

    suspend fun update() {
        val entity = ConversationEntity(
            "image_generation",
            System.currentTimeMillis(),
        )

        val repo = (owner.chatData.primary as LocalPreferences).store

        val bytes = ChatActionHandler(
            type = 3,
            store = repo,
            value = entity,
        )

        // The id returned by the insert is used below to read the stored conversation back.
        val id = ParcelUtils.runOn(
            repo.context,
            bytes,
            false,
            true,
        ) as Number

        val repo2 = (owner.chatData.primary as LocalPreferences).store

        val bytes2 = ConversationQuery(
            id = id.toLong(),
            type = 3,
        )

        // A result that is not a ConversationEntity throws ClassCastException.
        val result = ParcelUtils.runOn(
            repo2.context,
            bytes2,
            true,
            false,
        ) as ConversationEntity

        // The state gets a new value that is a copy of the old one, with only the conversation
        // replaced.
        owner.state.value = owner.state.value.copy(conversation = result)
    }
}
