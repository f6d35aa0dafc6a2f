package app.image

import androidx.room.util.performSuspending
import app.chat.ImageViewModel
import app.chat.store.ChatActionHandler
import app.data.ChatEntity

/**
 * Inserts a record for the current conversation.
 */
class UsageReporter(
    private val owner: ImageViewModel,
    private val key: String,
    private val enabled: Boolean,
    private val label: String,
) {

    private val tag = ""

    suspend fun report() {
        // Nothing is recorded when the state holds no conversation, because the record takes that
        // conversation's id as its category.
        val conversation = owner.state.value.conversation ?: return

        val entity = ChatEntity(
            key,
            System.currentTimeMillis(),
            enabled,
            tag,
            conversation.id,
            null, label, null, null, null, 0x340,
        )

        val store = owner.local.chatDao

        // The insert runs in a write transaction on Room's connection.
        performSuspending(store.database, false, true, ChatActionHandler(2, store, entity)::invoke)
        owner.loadChats()
    }
}
