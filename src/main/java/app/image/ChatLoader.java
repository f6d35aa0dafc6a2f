/*
 * Coroutine body that reacts to a chat choice. invoke builds a fresh copy through create and runs
 * invokeSuspend at once. The body either writes the chosen chat into the view model's uiState or,
 * with no chat, starts a StartImageConversationTask on the IO dispatcher.
 */
package app.image;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import app.chat.ImageViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.data.ConversationEntity;

// Selects the given chat, or starts loading the chats when none is given
public final class ChatLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageViewModel viewModel;
    public final ConversationEntity selectedChat;

    public ChatLoader(ImageViewModel viewModel, ConversationEntity selectedChat, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.selectedChat = selectedChat;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ChatLoader task = (ChatLoader) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChatLoader(this.viewModel, this.selectedChat, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        ImageViewModel imageViewModel = this.viewModel;
        ConversationEntity selectedChat = this.selectedChat;
        if (selectedChat != null) {
            MutableStateFlow stateUpdate = imageViewModel.uiState;
            // The new state is a copy of the current value with the chosen chat passed in; the
            // read and the write are two separate steps on the flow.
            stateUpdate.setValue(
                ImageGenerationState.copy$default((ImageGenerationState) stateUpdate.getValue(), false, false, false,
                null, null, false, null, null, selectedChat, null, 3583));
        } else {
            // launch returns at once, so this body returns before the conversation task runs; the
            // task belongs to the view model's scope, not the caller's.
            BuildersKt.launch(ViewModelKt.getViewModelScope(imageViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartImageConversationTask(imageViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
