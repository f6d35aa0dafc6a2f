/*
 * Both behaviours act on one ImageViewModel and return Unit; kind 0 writes uiState directly, while
 * the other path goes through onEvent.
 */
package app.image;

import app.chat.ImageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 stores the permission result in the state, any other kind forwards text changes
public final class StateUpdateHandler implements Function1 {
    public final int kind;
    public final ImageViewModel viewModel;

    public StateUpdateHandler(ImageViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // The value is unboxed from Boolean, so a null here fails before the state is
                // read.
                boolean granted = (Boolean) value;
                MutableStateFlow stateUpdate = this.viewModel.uiState;
                // Writes a copy of the current state with the result in the same argument position
                // that StoragePermissionCheck fills; the read and the write are separate steps on
                // the flow.
                stateUpdate.setValue(
                        ImageGenerationState.copy$default((ImageGenerationState) stateUpdate.getValue(), false, granted,
                        false, null, null, false, null, null, null, null, 4091));
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) value;
                // Null text is rejected before an event is built.
                Intrinsics.checkNotNullParameter(text, "it");
                OnTextFieldChange event = new OnTextFieldChange(text);
                this.viewModel.onEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}
