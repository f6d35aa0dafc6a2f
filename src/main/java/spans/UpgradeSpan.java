package spans;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.text.style.ClickableSpan;

import com.talsania.chatgpt.ui.activity.SubscriptionActivity;

/** The "get more" link of the coin banner: opens the paywall. */
public final class UpgradeSpan extends ClickableSpan {
    public final Activity activity;

    public UpgradeSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        // Started from the activity itself, so no new-task flag is needed.
        activity.startActivity(new Intent(activity, SubscriptionActivity.class));
    }
}
