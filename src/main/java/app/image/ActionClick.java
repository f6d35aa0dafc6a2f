/*
 * Turns a stored kind into one click event for the view model: invoke picks the event by kind,
 * hands it to onEvent and returns Unit.
 */
package app.image;

import app.chat.ImageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Dispatches a voice or mic click event to the view model
public final class ActionClick implements Function0 {
    public final int kind;
    public final ImageViewModel viewModel;

    public ActionClick(ImageViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends OnVoiceClick; kind 1 and every other value, such as 2 or -1, send
        // OnMicClick, so only 0 reaches the voice path.
        switch (this.kind) {
            case 0: {
                OnVoiceClick event = OnVoiceClick.INSTANCE;
                this.viewModel.onEvent(event);
                break;
            }
            case 1: {
                OnMicClick event = OnMicClick.INSTANCE;
                this.viewModel.onEvent(event);
                break;
            }
            default: {
                OnMicClick event = OnMicClick.INSTANCE;
                this.viewModel.onEvent(event);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
