/*
 * Binds the paywall layout. inflate creates the ConstraintLayout root, and the private constructor
 * looks up the close, restore, purchase and price-switch controls, the link rows and the two price
 * texts once, so screens reach them through fields. getRoot returns that same root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.R;

/** View binding of the paywall layout (activity_subscription). */
public final class ActivityBinding implements ViewBinding {
    public final ConstraintLayout mainLayout;
    public final ImageView closeButton;
    public final TextView underlinedText;
    public final TextView restoreText;
    public final AppCompatButton purchaseButton;
    public final SwitchCompat priceSwitch;
    public final LinearLayout privacyPolicyLayout;
    public final LinearLayout termsLayout;
    public final LinearLayout aboutUsLayout;
    public final LinearLayout trialLayout;
    public final TextView yearlyPriceText;
    public final TextView weeklyPriceText;

    /**
     * Private, so inflate is the only way to build one. A missing id leaves its field null.
     */
    private ActivityBinding(ConstraintLayout root) {
        mainLayout = root;
        closeButton = root.findViewById(R.id.closeButton);
        underlinedText = root.findViewById(R.id.underlinedText);
        restoreText = root.findViewById(R.id.restoreText);
        purchaseButton = root.findViewById(R.id.purchaseButton);
        priceSwitch = root.findViewById(R.id.priceSwitch);
        privacyPolicyLayout = root.findViewById(R.id.privacyPolicyLayout);
        termsLayout = root.findViewById(R.id.termsLayout);
        aboutUsLayout = root.findViewById(R.id.aboutUsLayout);
        trialLayout = root.findViewById(R.id.trialLayout);
        yearlyPriceText = root.findViewById(R.id.yearlyPriceText);
        weeklyPriceText = root.findViewById(R.id.weeklyPriceText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return mainLayout;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, unattached. The
        // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityBinding((ConstraintLayout) inflater.inflate(R.layout.activity_subscription, null, false));
    }
}
