/*
 * Shows a chat conversation in a RecyclerView, with each row's layout chosen by the message's
 * isSender flag. getItemViewType() and onCreateViewHolder() must agree on the type codes, and
 * onBindViewHolder() dispatches on the holder class they produce. Sender rows show plain text and
 * an optional file block. Receiver rows render the trimmed message as markdown through the shared
 * markwon field, show an optional Compose attachment and wire two action listeners.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ChatEntity;
import app.listeners.ChatActionHandler;

import io.noties.markwon.Markwon;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MessageAdapter extends RecyclerView.Adapter {
    public Markwon markwon;
    public final Function2 messageActionCallback;
    public final Function1 itemClickHandler;
    /**
     * ChatEntity items in display order; the row count and each row's type and content come
     * straight from this list.
     */
    public final ArrayList messages;

    public MessageAdapter(ArrayList arrayList, ChatActionHandler messageActionCallback, Function1 itemClickCallback) {
        this.messages = arrayList;
        this.messageActionCallback = messageActionCallback;
        this.itemClickHandler = itemClickCallback;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 1 is a sender row and 2 is a receiver row. onCreateViewHolder() inflates the sender layout only
        // for 1, so any other value gets the receiver layout.
        return ((ChatEntity) this.messages.get(position)).isSender ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every visibility is set in both branches because holders are recycled; leaving one out
        // would let a row keep the state of the message it showed before.
        if (holder instanceof SenderViewHolder) {
            SenderViewHolder senderHolder = (SenderViewHolder) holder;
            Object obj = this.messages.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            ChatEntity item = (ChatEntity) obj;
            senderHolder.messageView.setText(item.message);
            View attachmentLayout = senderHolder.attachmentLayout;
            String fileName = item.fileName;
            // A null or empty fileName hides the attachment block.
            if (fileName != null && fileName.length() != 0) {
                attachmentLayout.setVisibility(0);
                senderHolder.fileNameView.setText(fileName);
                senderHolder.fileSizeView.setText(item.fileSize);
                View messageActions = senderHolder.messageBubble;

                // With a file, the text bubble shows only when message is non-empty, so a file
                // sent without text appears as the attachment block alone.
                if (item.message.length() == 0) {
                    messageActions.setVisibility(View.GONE);

                } else {
                    messageActions.setVisibility(View.VISIBLE);

                }


            } else {
                // 0 and 8 are View.VISIBLE and View.GONE; without a file, the bubble always shows,
                // even for an empty message.
                attachmentLayout.setVisibility(8);
                senderHolder.messageBubble.setVisibility(0);
            }
            return;
        }
        if (holder instanceof ReceiverViewHolder) {
            ReceiverViewHolder receiverHolder = (ReceiverViewHolder) holder;
            Object obj = this.messages.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            ChatEntity item = (ChatEntity) obj;
            MessageAdapter adapter = receiverHolder.adapter;
            Markwon renderMarkdown = adapter.markwon;
            // markwon is only assigned in onCreateViewHolder(), so binding a receiver row before any holder was
            // created throws here.
            if (renderMarkdown == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markwon");
                throw null;
            }
            // Trimming drops leading and trailing whitespace and blank lines before markdown
            // rendering, so they are not rendered in the bubble.
            String text = StringsKt.trim((CharSequence) item.message).toString();
            renderMarkdown.setMarkdown(receiverHolder.messageView, text);
            ComposeView composeView = receiverHolder.attachmentView;
            String fileName = item.fileName;
            // As on sender rows, a null or empty fileName hides the attachment.
            if (fileName != null && fileName.length() != 0) {
                composeView.setVisibility(0);
                // The ComposeView gets its content from an AttachmentContent built for this item,
                // holder and adapter.
                AttachmentContent attachmentContent = new AttachmentContent(item, receiverHolder, adapter, 1);
                composeView.setContent(attachmentContent.getContent());

            } else {
                composeView.setVisibility(8);
            }
            // The message view is shown on every receiver row, whether or not it has a file.
            receiverHolder.messageView.setVisibility(0);

            // Two listeners, indexed 0 and 1, bind the primary and secondary action views to this
            // item; new ones are made on each bind so they never point at a previously shown
            // message.
            MessageActionListener firstListener = new MessageActionListener(adapter, item, 0);
            receiverHolder.primaryActionView.setOnClickListener(firstListener);

            MessageActionListener secondListener = new MessageActionListener(adapter, item, 1);
            receiverHolder.secondaryActionView.setOnClickListener(secondListener);
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Layouts are inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Context context = parent.getContext();
        // The markdown renderer is rebuilt here for each new view holder
        markwon = Markwon.create(context);
        // Layout choice must match getItemViewType(): view type 1 is a sender row, and everything else is a
        // receiver row.
        if (viewType == 1) {
            View inflate = inflater.inflate(2131492999, parent, false);
            Intrinsics.checkNotNull(inflate);
            return new SenderViewHolder(inflate);
        }
        View inflate2 = inflater.inflate(2131492994, parent, false);
        Intrinsics.checkNotNull(inflate2);
        // The receiver holder keeps this adapter so that onBindViewHolder() can reach markwon
        // through it.
        return new ReceiverViewHolder(this, inflate2);
    }
}
