/*
 * A suspend block that loads the stored conversation for one history entry and then opens the
 * screen that matches its type. It first fetches the conversation on the IO dispatcher. It then
 * builds the intent and starts the activity from the history fragment.
 */
package app.category

import android.content.Intent
import androidx.room.util.performBlocking
import app.chat.ScopeHolder
import app.data.ChatEntity
import app.data.ConversationEntity
import app.chat.store.ConversationQuery
import com.talsania.chatgpt.ui.activity.ChatActivity
import com.talsania.chatgpt.ui.activity.ImageGenerationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenConversationCoroutine(val fragment: HistoryFragment, val conversationInfo: ChatEntity, unused: Any?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val database = ScopeHolder.database(fragment.chatViewModel.dependencies)
    
    // The blocking Room call runs on the IO dispatcher so the caller's thread is not held while it
    // runs, and the result is cast to a conversation entity.
    val conversation = withContext(Dispatchers.IO) { performBlocking(
        database, true, false, ConversationQuery(
            conversationInfo.conversationId, 3
        )
    ) } as ConversationEntity
    // Only the image generation type gets the image screen, with just the conversation; every
    // other type opens the chat screen with the category, the id and a flag marking it as opened
    // from history.
    val intent = if (conversation.conversationType == "image_generation") {
        Intent(fragment.requireActivity(), ImageGenerationActivity::class.java).apply {
            putExtra("CONVERSATION", conversation)
        }
    } else {
        Intent(fragment.requireActivity(), ChatActivity::class.java).apply {
            putExtra("category", conversationInfo.category)
            putExtra("CONVERSATION_ID", conversationInfo.conversationId)
            putExtra("CONVERSATION", conversation)
            putExtra("IS_FROM_HISTORY", true)
        }
    }
    fragment.startActivity(intent)
  }
}
