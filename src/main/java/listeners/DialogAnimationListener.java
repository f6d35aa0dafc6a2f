package listeners;

import android.animation.AnimatorListenerAdapter;

import layouts.MainBinding;

/** Listener of the rate dialog's animation (it keeps nothing to do at its end). */
public final class DialogAnimationListener extends AnimatorListenerAdapter {
    public final MainBinding binding;
    public final int kind;

    public DialogAnimationListener(MainBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }
}
