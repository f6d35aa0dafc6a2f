package app.image;

import I7.H_2;

import L7.T_2;

import androidx.lifecycle.S_2;

import app.data.ConversationEntity;

// Selects the given chat, or starts loading the chats when none is given
public final class ChatLoader extends q7.i implements x7.e_2 {
    public final ImageViewModel viewModel;
    public final ConversationEntity selectedChat;

    public ChatLoader(ImageViewModel viewModel, ConversationEntity selectedChat, o7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.selectedChat = selectedChat;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        ChatLoader task = (ChatLoader) n((I7.y_2) scope, (o7.d_2) continuation);
        k7.o_2 unit = k7.o_2.a;
        task.q(unit);
        return unit;
    }

    @Override
    public final o7.d_2 n(Object value, o7.d_2 continuation) {
        return new ChatLoader(this.viewModel, this.selectedChat, continuation);
    }

    @Override
    public final Object q(Object result) {
        r3.a_2.H(result);
        ImageViewModel imageViewModel = this.viewModel;
        ConversationEntity selectedChat = this.selectedChat;
        // With a chat given, mask 3583 replaces only the selected chat field; other fields are
        // kept.
        if (selectedChat != null) {
            T_2 stateUpdate = imageViewModel.uiState;
            stateUpdate.i(null,
                ImageGenerationState.copy$default((ImageGenerationState) stateUpdate.getValue(), false, false, false,
                null, null, false, null, null, selectedChat, null, 3583));
        } else {
            // Loading runs as a separate coroutine in the view model's scope, so this task returns
            // before it completes.
            I7.A_2.t(S_2.j(imageViewModel), H_2.b, 0, new LoadChatsTask(imageViewModel, null), 2);
        }
        return k7.o_2.a;
    }
}
