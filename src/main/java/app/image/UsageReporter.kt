package app.image

import app.prefs.LocalPreferences
import app.util.ParcelUtils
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
            key = key,
            timestamp = System.currentTimeMillis(),
            role = enabled,
            provider = tag,
            categoryId = conversation.id,
            failedSegments = label,
        )

        // Throws ClassCastException when the primary source is not a LocalPreferences.
        val store = (owner.chatData.primary as LocalPreferences).store

        val bytes = ChatActionHandler(
            type = 2,
            store = store,
            value = entity,
        )

        // The action runs on the store's context, and the cast throws unless it returns a Number.
        val result = ParcelUtils.runOn(
            store.context,
            bytes,
            false,
            true,
        ) as Number

        result.toLong()
    }
}
