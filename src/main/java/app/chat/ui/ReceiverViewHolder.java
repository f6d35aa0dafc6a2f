/*
 * Keeps the views of one reply row, found once by id when the holder is built, so binding code
 * reads fields instead of searching the row again. It also keeps the adapter that created it.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.talsania.chatgpt.R;

/** A reply: markdown text, an image card, and the copy and share buttons. */
public final class ReceiverViewHolder extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;
    public final TextView messageView;
    public final ComposeView attachmentView;
    public final View primaryActionView;
    public final View secondaryActionView;

    public ReceiverViewHolder(MessageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Each lookup is null when the inflated row has no view with that id.
        messageView = view.findViewById(R.id.messageView);
        attachmentView = view.findViewById(R.id.attachmentView);
        primaryActionView = view.findViewById(R.id.primaryActionView);
        secondaryActionView = view.findViewById(R.id.secondaryActionView);
    }
}
