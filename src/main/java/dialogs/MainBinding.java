package dialogs;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talsania.chatgpt.R;

/** View binding of dialog_rate, the rate dialog. */
public final class MainBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final AppCompatButton cancelButton;
    public final AppCompatButton dialogTitle;
    public final AppCompatButton submitButton;
    public final RatingBar ratingBar;
    public final LottieAnimationView animationView;

    private MainBinding(ConstraintLayout root) {
        this.root = root;
        closeButton = root.findViewById(R.id.rateClose);
        cancelButton = root.findViewById(R.id.rateCancel);
        dialogTitle = root.findViewById(R.id.rateTitle);
        submitButton = root.findViewById(R.id.rateSubmit);
        ratingBar = root.findViewById(R.id.rateBar);
        animationView = root.findViewById(R.id.rateAnimation);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return new MainBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_rate, null, false));
    }
}
