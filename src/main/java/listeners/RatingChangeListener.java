package listeners;

import android.app.Activity;
import android.widget.RatingBar;

import layouts.DialogRateBinding;

/** Enables the rate dialog's submit button (hideButton2 on the main screen, kind 1) once a star is picked. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final DialogRateBinding binding;
    public final Activity activity;
    public final int kind;

    public RatingChangeListener(DialogRateBinding binding, Activity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * A rating of zero disables the button again. Kind 1 toggles hideButton2, every other kind
     * submitButton.
     */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        (kind == 1 ? binding.hideButton2 : binding.submitButton).setEnabled(rating > 0f);
    }
}
