/*
 * Shared checked-change listener whose tag picks the behaviour. Tag 0 switches
 * SubscriptionActivity between its trial and non-trial presentation, and any other tag forwards
 * the event to a Chip's internal listener. The target is typed as KeyEvent.Callback, which both
 * Activity and View implement, and is cast for each tag. Every read of the activity's binding
 * repeats a null check because binding is a Kotlin lateinit property, so a null binding throws
 * UninitializedPropertyAccessException instead of proceeding.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.talsania.chatgpt.ui.activity.SubscriptionActivity;
import com.google.android.material.chip.Chip;

import binding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener
implements CompoundButton.OnCheckedChangeListener {
    public final int tag;
    public final KeyEvent.Callback target;

    public CheckChangeListener(KeyEvent.Callback callback, int n) {
        this.tag = n;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        switch (this.tag) {
            default: {
                // A null internal listener means nothing is registered on the chip, so the change
                // is dropped.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip)this.target).onCheckedChangeListenerInternal;
                if (onCheckedChangeListener == null) return;
                onCheckedChangeListener.onCheckedChanged(compoundButton, bl);
                return;
            }
            case 0: 
        }
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity)this.target;
        // Checked: show the trial price text, make the badge visible (0 is View.VISIBLE) and use
        // the activity's trialText as the description.
        if (bl) {
            ActivityBinding activityBinding = subscriptionActivity.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // throwUninitializedPropertyAccessException always throws; the throw null only
                // satisfies Java's flow analysis and is never reached.
                throw null;
            }
            activityBinding.priceText.setText((CharSequence)subscriptionActivity.getString(2131886227));
            ActivityBinding activityBinding2 = subscriptionActivity.binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding2.trialBadge.setVisibility(0);
            ActivityBinding activityBinding3 = subscriptionActivity.binding;
            if (activityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding3.descriptionText.setText((CharSequence)subscriptionActivity.trialText);
            ActivityBinding activityBinding4 = subscriptionActivity.binding;
            if (activityBinding4 != null) {
                // Simulates a tap on the monthly card so that the card's own click handler runs,
                // as though the user had picked it while turning the trial on.
                activityBinding4.monthlyCard.performClick();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Unchecked: restore the other price and description resources, and hide the badge with 8
        // (View.GONE) so it takes no layout space.
        ActivityBinding activityBinding = subscriptionActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding.priceText.setText((CharSequence)subscriptionActivity.getString(2131886205));
        ActivityBinding activityBinding5 = subscriptionActivity.binding;
        if (activityBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding5.trialBadge.setVisibility(8);
        ActivityBinding activityBinding6 = subscriptionActivity.binding;
        if (activityBinding6 != null) {
            activityBinding6.descriptionText.setText((CharSequence)subscriptionActivity.getString(2131886135));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
