/*
 * Holds one chat-history row's message text, date and delete button;
 * HistoryLanguageAdapter.onCreateViewHolder fills these fields right after construction.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView deleteButton;
    public TextView dateView;
    public TextView textView;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
