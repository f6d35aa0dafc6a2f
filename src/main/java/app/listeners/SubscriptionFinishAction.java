/*
 * Kotlin Function0 callback, used by SubscriptionClickListener for its interstitial callbacks. Tag
 * 5 clears a saved preference value. Every other tag, including the default branch, simply
 * finishes SubscriptionActivity, so the separate finish cases all behave the same.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.talsania.chatgpt.ui.activity.SubscriptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionFinishAction
implements Function0 {
    public final int tag;
    public final SubscriptionActivity activity;

    public SubscriptionFinishAction(SubscriptionActivity subscriptionActivity, int n) {
        this.tag = n;
        this.activity = subscriptionActivity;
    }

    @Override
    public final Object invoke() {
        // Function0 callers expect a result, so each branch returns Kotlin's Unit singleton.
        Unit unit = Unit.INSTANCE;
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (this.tag) {
            default: {
                int n = SubscriptionActivity.REQUEST_CODE;
                subscriptionActivity.finish();
                return unit;
            }
            case 5: {
                int n = SubscriptionActivity.REQUEST_CODE;
                // Stores 0 under OTHER_REMOTE_SAVED and leaves the activity open; apply() updates
                // the in-memory preferences at once and writes to disk in the background.
                SharedPreferences.Editor editor = subscriptionActivity.getDataStore().getPreferences().edit();
                editor.putLong("OTHER_REMOTE_SAVED", 0L).apply();
                return unit;
            }
            case 4: {
                int n = SubscriptionActivity.REQUEST_CODE;
                subscriptionActivity.finish();
                return unit;
            }
            case 3: {
                int n = SubscriptionActivity.REQUEST_CODE;
                subscriptionActivity.finish();
                return unit;
            }
            case 2: {
                int n = SubscriptionActivity.REQUEST_CODE;
                subscriptionActivity.finish();
                return unit;
            }
            case 1: {
                int n = SubscriptionActivity.REQUEST_CODE;
                subscriptionActivity.finish();
                return unit;
            }
            case 0: 
        }
        int n = SubscriptionActivity.REQUEST_CODE;
        subscriptionActivity.finish();
        return unit;
    }
}
