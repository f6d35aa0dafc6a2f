package app.chat.ui;

import android.view.View;

import app.data.ChatEntity;

/** A reply's buttons: variant 0 copies the message, 1 shares it (through the adapter's callback). */
public final class MessageActionListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final ChatEntity item;
    public final int variant;

    public MessageActionListener(MessageAdapter adapter, ChatEntity item, int variant) {
        this.adapter = adapter;
        this.item = item;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        // The callback's first argument is true only for variant 0. Every other variant is treated
        // as a share.
        adapter.messageActionCallback.invoke(variant == 0, item.message);
    }
}
