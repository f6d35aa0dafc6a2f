package app.listeners;

import android.app.Activity;
import android.widget.RatingBar;

import dialogs.MainBinding;

/** Rate dialog: a new rating plays the star animation; submit is enabled once a star is set. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainBinding binding;
    public final Activity activity;
    public final int kind;

    public RatingChangeListener(MainBinding binding, Activity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        binding.submitButton.setEnabled(rating > 0);
        if (fromUser) {
            binding.animationView.playAnimation();
        }
    }
}
