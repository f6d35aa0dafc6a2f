/*
 * Keeps the views of one sent-message row, looked up once by id at construction so each rebind
 * reuses them. Unlike the reply holder, it keeps no adapter reference.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsania.chatgpt.R;

/** A message the user sent, with its attached file's name and size. */
public final class SenderViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageView;
    public final View attachmentLayout;
    public final TextView fileNameView;
    public final TextView fileSizeView;
    public final View messageBubble;

    public SenderViewHolder(View view) {
        super(view);
        messageView = view.findViewById(R.id.messageView);
        // findViewById returns null for any id the inflated layout lacks, so a row without the
        // attachment views leaves these fields null.
        attachmentLayout = view.findViewById(R.id.attachmentLayout);
        fileNameView = view.findViewById(R.id.fileNameView);
        fileSizeView = view.findViewById(R.id.fileSizeView);
        messageBubble = view.findViewById(R.id.messageBubble);
    }
}
