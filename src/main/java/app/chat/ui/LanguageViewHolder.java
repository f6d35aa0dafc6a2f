/*
 * Holds one language row's label, flag and check icon, filled by
 * HistoryLanguageAdapter.onCreateViewHolder and updated on every bind.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkView;
    public ImageView flagView;
    public TextView labelView;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
