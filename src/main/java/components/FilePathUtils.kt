/*
 * Renders an image conversation as a lazy column. Each chat row shows its message text. A reply
 * that carries a file name also gets an image card, whose taps pass that file name to onOpen or
 * onDownload. A footer item is added while isLoading is true. The list state is remembered across
 * recompositions, so the scroll effect and the column share the same position.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.ChatEntity
import app.image.ScrollToLastItem
import app.image.StyledText
import app.image.colors
import app.image.EmptyItem
import app.image.ImageComposables

/** The image conversation's list: prompts and replies, a reply's image as the image card, a loading footer. */
object FilePathUtils {
    @JvmStatic
    @Composable
    fun ChatList(modifier: Modifier, chats: List<*>, isLoading: Boolean, onOpen: Function1<Any?, *>, onDownload: Function1<Any?, *>) {
        val listState = rememberLazyListState()
        // A new row scrolls the list to its end.
        LaunchedEffect(chats.size) { ScrollToLastItem(chats, listState)(this) }
        LazyColumn(modifier, listState) {
            // Entries of chats that are not ChatEntity are dropped here, so they count toward the
            // scroll key but are never drawn.
            items(chats.filterIsInstance<ChatEntity>()) { chat ->
                StyledText(chat.message, Modifier.fillMaxWidth().padding(vertical = 6.dp), colors(currentComposer).primaryText, null)
                val file = chat.fileName
                // Sent prompts never get a card; a reply with a null or "" file name shows its
                // text only.
                if (!chat.isSender && !file.isNullOrEmpty()) {
                    ImageComposables.ImageItemCard(Modifier, file, { onOpen.invoke(file) }, { onDownload.invoke(file) })
                }
            }
            if (isLoading) item { EmptyItem.Content(0, currentComposer) }
        }
    }
}
