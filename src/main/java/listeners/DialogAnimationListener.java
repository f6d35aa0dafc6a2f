package listeners;

import android.animation.AnimatorListenerAdapter;

import layouts.DialogRateBinding;

/** Listener of the rate dialog's animation (it keeps nothing to do at its end). */
public final class DialogAnimationListener extends AnimatorListenerAdapter {
    public final DialogRateBinding binding;
    public final int kind;

    /**
     * Only holds the binding and kind; every animator callback keeps the adapter's empty default.
     */
    public DialogAnimationListener(DialogRateBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }
}
