package app.image

import androidx.room.util.performSuspending
import app.chat.ImageViewModel
import app.chat.store.ChatActionHandler
import app.data.ChatEntity

/**
 * Inserts a record for the current conversation.
 */
class ImageChatSaver(
    private val owner: ImageViewModel,
    private val message: String,
    private val isSender: Boolean,
    private val fileName: String,
) {

    private val tag = ""

    suspend fun save() {
        // Nothing is recorded when the state holds no conversation, because the record takes that
        // conversation's id.
        val conversation = owner.state.value.conversation ?: return

        // The timestamp is wall-clock milliseconds at the moment of saving.
        val entity = ChatEntity(
            message,
            System.currentTimeMillis(),
            isSender,
            tag,
            conversation.id,
            null, fileName, null, null, null, 0x340,
        )

        val store = owner.local.chatDao

        // The insert runs in a write transaction on Room's connection.
        performSuspending(store.database, false, true, ChatActionHandler(2, store, entity)::invoke)
        // The chats are reloaded only after the insert completes, so the list includes the new
        // record.
        owner.loadChats()
    }
}
