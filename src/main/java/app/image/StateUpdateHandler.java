package app.image;

import L7.T_2;

import y7.Intrinsics;

// Kind 0 stores the permission result in the state, any other kind forwards text changes
public final class StateUpdateHandler implements x7.c_2 {
    public final int kind;
    public final ImageViewModel viewModel;

    public StateUpdateHandler(ImageViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object value) {
        switch (this.kind) {
            case 0: {
                // Unboxing throws if the result is null.
                boolean granted = (Boolean) value;
                T_2 stateUpdate = this.viewModel.uiState;
                // Mask 4091 keeps every field except the second, which takes the granted flag.
                stateUpdate.i(null,
                        ImageGenerationState.copy$default((ImageGenerationState) stateUpdate.getValue(), false, granted,
                        false, null, null, false, null, null, null, null, 4091));
                return k7.o_2.a;
            }
            default: {
                String text = (String) value;
                Intrinsics.f("it", text);
                OnTextFieldChange event = new OnTextFieldChange(text);
                this.viewModel.onEvent(event);
                return k7.o_2.a;
            }
        }
    }
}
