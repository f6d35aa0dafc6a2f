package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.ChatEntity
import com.skydoves.landscapist.glide.GlideImage

/** The image of a reply (its fileName holds the image); a tap hands it to the adapter's item click. */
class AttachmentContent(val item: ChatEntity, val holder: ReceiverViewHolder, val adapter: MessageAdapter, val kind: Int) {
    /**
     * The image model is a lambda, so fileName is read when GlideImage loads. A tap passes the
     * same value, the url or the saved path, to itemClickHandler.
     */
    val content: @Composable () -> Unit = {
        GlideImage(
            imageModel = { item.fileName },
            modifier = Modifier.size(200.dp).clickable { adapter.itemClickHandler.invoke(item.fileName) }
        )
    }
}
