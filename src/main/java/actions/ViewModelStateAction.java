/*
 * A no-argument function object that reads the screen state only when invoked, so the prompt sent
 * is whatever text is there at the moment of the tap.
 */
package actions;

import androidx.compose.runtime.State;

import app.chat.ImageViewModel;
import app.image.ImageGenerationState;
import app.image.SendPrompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 3: sends the typed prompt of the screen state to the view model. */
public final class ViewModelStateAction implements Function0 {
    public final int kind;
    public final ImageViewModel viewModel;
    public final State state;

    public ViewModelStateAction(int kind, ImageViewModel viewModel, State state) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state's value must be an ImageGenerationState, or the cast throws before any event
        // reaches the view model.
        viewModel.onEvent(new SendPrompt(((ImageGenerationState) state.getValue()).prompt));
        return Unit.INSTANCE;
    }
}
