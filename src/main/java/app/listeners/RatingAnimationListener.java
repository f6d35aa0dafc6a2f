package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import dialogs.MainBinding;

/** Rate dialog: the rating bar takes no taps while the star animation shows. */
public final class RatingAnimationListener extends AnimatorListenerAdapter {
    public final MainBinding binding;
    public final int kind;

    public RatingAnimationListener(MainBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        binding.animationView.setVisibility(View.VISIBLE);
        binding.ratingBar.setClickable(false);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        binding.animationView.setVisibility(View.GONE);
        binding.ratingBar.setClickable(true);
    }
}
