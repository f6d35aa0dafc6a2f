/*
 * Handles the two clicks on a chat history row of HistoryLanguageAdapter: a whole-row click that
 * hands the entry to the adapter's selected handler, and a delete-button click that hands the
 * entry and its position to the adapter's callback. The constructor's argument order fixes which
 * one applies.
 */
package app.chat.ui;

import app.data.ChatEntity;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final int variant;
    public final HistoryLanguageAdapter adapter;
    public final ChatEntity message;
    public final HistoryViewHolder holder;

    /**
     * The (holder, message) order builds variant 0, used for the whole-row click.
     */
    public HistoryItemClickListener(HistoryLanguageAdapter adapter, HistoryViewHolder holder, ChatEntity message) {
        this.variant = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    public HistoryItemClickListener(HistoryLanguageAdapter adapter, ChatEntity message, HistoryViewHolder holder) {
        // The (message, holder) order builds variant 1, which passes the item and its position to
        // the callback.
        this.variant = 1;
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.holder.getBindingAdapterPosition();
                HistoryLanguageAdapter historyLanguageAdapter = this.adapter;
                historyLanguageAdapter.getClass();
                ((Function1) historyLanguageAdapter.selected).invoke(this.message);
                historyLanguageAdapter.notifyDataSetChanged();
                return;
            default:
                // The position is read at click time, so it reflects moves since binding; it is
                // RecyclerView.NO_POSITION (-1) when the holder is not bound to the adapter.
                this.adapter.callback.invoke(this.message, this.holder.getBindingAdapterPosition());
                return;
        }
    }
}
