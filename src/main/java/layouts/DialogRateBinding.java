/*
 * Inflates dialog_rate with no parent and resolves its six child views by id once, in the
 * constructor, exposing them as final fields. The root must be a ConstraintLayout, or the cast in
 * inflate throws ClassCastException.
 */
package layouts;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talsania.chatgpt.R;

/** View binding of dialog_rate (the rate dialog). */
public final class DialogRateBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final AppCompatButton hideButton1;
    public final AppCompatButton hideButton2;
    public final AppCompatButton submitButton;
    public final RatingBar ratingBar;
    public final LottieAnimationView animationView;

    private DialogRateBinding(ConstraintLayout root) {
        this.root = root;
        // Each lookup yields null if the layout has no view with that id.
        this.closeButton = root.findViewById(R.id.closeButton);
        this.hideButton1 = root.findViewById(R.id.hideButton1);
        this.hideButton2 = root.findViewById(R.id.hideButton2);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.animationView = root.findViewById(R.id.animationView);
    }

    public static DialogRateBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is unattached, ready for a dialog to take it as its content
        // view.
        return new DialogRateBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_rate, null, false));
    }
}
