/*
 * Plain holder of the home tab's views; every view field stays null until whoever inflates the
 * layout assigns it.
 */
package app.binding;

import android.view.View;

/** View binding of the home tab's layout fragment_chat (kind 0). */
public final class FragmentChatBinding {
    /**
     * kind is fixed at construction, while the view fields are public and mutable.
     */
    public final int kind;
    public View root;
    public View messageInput;
    public View containerAllChat;
    public View containerInputReply;
    public View homeButton;
    public View actionButton;
    public View sendButton;
    public View mainToolbar;
    public View messagesComposeView;
    public View firstText;
    public View secondText;
    public View thirdText;

    public FragmentChatBinding(int kind) {
        this.kind = kind;
    }
}
