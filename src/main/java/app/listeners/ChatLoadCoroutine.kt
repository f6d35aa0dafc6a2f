package app.listeners

import androidx.room.util.performSuspending
import app.chat.ScopeHolder
import app.chat.store.ConversationQuery
import app.data.ChatEntity
import com.talsania.chatgpt.ui.activity.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Loads run one at a time in the order they start, so an older load cannot overwrite a newer one. */
private val loadLock = Mutex()

/** Loads the current conversation's messages into the chat list (run on Main). */
class ChatLoadCoroutine(private val activity: ChatActivity, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadLock.withLock {
        val viewModel = activity.getViewModel()
        // With no conversation selected the load returns and the list is left untouched.
        val chatId = viewModel.conversationIdLiveData.value ?: return@withLock
        @Suppress("UNCHECKED_CAST")
        val chats = performSuspending(ScopeHolder.database(viewModel.dependencies), true, false, ConversationQuery(chatId, 2)) as List<ChatEntity>
        val adapter = activity.adapter
        // Clear then addAll replaces the whole list, which is why the adapter is told the whole
        // data set changed.
        adapter.messages.clear()
        adapter.messages.addAll(chats)
        adapter.notifyDataSetChanged()
        // Scroll only when non-empty: an empty list would give position -1.
        if (chats.isNotEmpty()) activity.binding.messageList.scrollToPosition(chats.size - 1)
    }
}
