package app.category

import android.content.Intent
import app.data.ChatEntity
import app.chat.store.ConversationQuery
import app.chat.store.ConversationRepository
import app.prefs.LocalPreferences
import app.util.ParcelUtils
import com.talsania.chatgpt.ui.activity.ChatActivity
import com.talsania.chatgpt.ui.activity.ImageGenerationActivity
import kotlinx.coroutines.launch

/**
 * Runs in the fragment's scope, so the launch is tied to that scope's lifetime.
 */
fun openConversation(fragment: ChatFragment2, conversationInfo: ChatEntity) = fragment.reflowScope.launch(
    
) {
    val repo = (fragment.chatViewModel.value.dependencies.preferences as LocalPreferences).repository
    
    val conversation = ParcelUtils.loadConversation(
        (repo as ConversationRepository).database, ConversationQuery(
            conversationInfo.conversationId, 3
        ), true, false
    )
    // Image generation conversations open their own screen with only the conversation attached;
    // every other type opens the chat screen with its category, id and a history flag.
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
