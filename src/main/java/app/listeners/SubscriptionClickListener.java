/*
 * Click handler for SubscriptionActivity whose tag selects one action. Tags 0, 1 and any value
 * outside 0–5 pick a plan card, 5 starts a purchase, 2 and 4 leave the screen, and 3 opens the
 * store's subscription management page. Plan taps store a string resource in the activity's
 * selectedPlan and repaint both cards. The purchase tap reads whatever selectedPlan holds at that
 * moment. Leaving goes straight to the next screen when the activity came from the splash;
 * otherwise it shows an interstitial through the activity's AdManager, passing callbacks that
 * finish the activity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talsania.chatgpt.ui.activity.LanguageActivity;
import com.talsania.chatgpt.ui.activity.MainActivity;
import com.talsania.chatgpt.ui.activity.SubscriptionActivity;

import binding.ActivityBinding;
import app.ads.AdManager;
import actions.ClickAction;
import content.NoBackupDirs;
import kotlin.jvm.internal.Intrinsics;
import billing.BillingController;

public final class SubscriptionClickListener
implements View.OnClickListener {
    public final int tag;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity, int n) {
        this.tag = n;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (this.tag) {
            default: {
                int n = SubscriptionActivity.REQUEST_CODE;
                // Default branch: stores one plan id, gives the monthly card drawable 2131165720
                // and gives the yearly card 2131165719; tag 1 below swaps which card gets each
                // drawable.
                subscriptionActivity.selectedPlan = subscriptionActivity.getString(2131886084);
                ActivityBinding activityBinding = subscriptionActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding.monthlyCard.setBackground(NoBackupDirs.getDrawable(subscriptionActivity, 2131165720));
                ActivityBinding activityBinding2 = subscriptionActivity.binding;
                if (activityBinding2 != null) {
                    activityBinding2.yearlyCard.setBackground(NoBackupDirs.getDrawable(subscriptionActivity, 2131165719));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 0: {
                int n = SubscriptionActivity.REQUEST_CODE;
                // Tag 0 stores a third plan id and sets both cards to 2131165719, so neither card
                // gets the 2131165720 drawable.
                subscriptionActivity.selectedPlan = subscriptionActivity.getString(2131886085);
                ActivityBinding activityBinding = subscriptionActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding.monthlyCard.setBackground(NoBackupDirs.getDrawable(subscriptionActivity, 2131165719));
                ActivityBinding activityBinding2 = subscriptionActivity.binding;
                if (activityBinding2 != null) {
                    activityBinding2.yearlyCard.setBackground(NoBackupDirs.getDrawable(subscriptionActivity, 2131165719));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 5: {
                ActivityBinding activityBinding = subscriptionActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The auto-renew switch chooses the offer: when it is on, the purchase carries the
                // "trial-offer" tag for the plan in selectedPlan.
                if (activityBinding.autoRenewSwitch.isChecked()) {
                    BillingController billingController = subscriptionActivity.iapConnector;
                    if (billingController != null) {
                        // launchPurchase$default is Kotlin's default-arguments helper; each set
                        // bit in the last number makes the matching parameter use its default
                        // value.
                        BillingController.launchPurchase$default(billingController, subscriptionActivity, subscriptionActivity.selectedPlan, "trial-offer", 24);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                    throw null;
                }
                BillingController billingController = subscriptionActivity.iapConnector;
                if (billingController != null) {
                    // 28 is 24 plus the value-4 bit, so the offer argument, passed as null here,
                    // is also replaced by its default.
                    BillingController.launchPurchase$default(billingController, subscriptionActivity, subscriptionActivity.selectedPlan, null, 28);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                throw null;
            }
            case 4: {
                // Opened from the splash: skip the ad and go to MainActivity if
                // IS_LANGUAGE_SCREEN_SHOWN is true, otherwise to LanguageActivity flagged with
                // isFromSubActivity; finish() removes this screen from the back stack.
                if (subscriptionActivity.fromSplash) {
                    Intent intent = subscriptionActivity.getDataStore().getPreferences().getBoolean("IS_LANGUAGE_SCREEN_SHOWN", false) ? new Intent(subscriptionActivity, MainActivity.class) : new Intent(subscriptionActivity, LanguageActivity.class).putExtra("isFromSubActivity", true);
                    subscriptionActivity.startActivity(intent);
                    subscriptionActivity.finish();
                    return;
                }
                AdManager adManager = subscriptionActivity.adsManager;
                if (adManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                    throw null;
                }
                // Not opened from the splash: the interstitial is logged under this placement
                // name, and SubscriptionFinishAction tags 2 and 3 both finish the activity, so
                // either of those callbacks closes the screen.
                adManager.showInterstitial(subscriptionActivity, "subscription_limited_txt_click", new SubscriptionFinishAction(subscriptionActivity, 2), new ClickAction(2), new SubscriptionFinishAction(subscriptionActivity, 3));
                return;
            }
            case 3: {
                int n = SubscriptionActivity.REQUEST_CODE;
                try {
                    // Any exception from starting the view intent, such as no app being able to
                    // open it, is swallowed, and the tap then does nothing.
                    subscriptionActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)"https://play.google.com/store/account/subscriptions")));
                }
                catch (Exception exception) {
                }
                return;
            }
            case 2: {
                // Same flow as tag 4, differing only in the placement name and in passing
                // SubscriptionFinishAction tags 0 and 1, which also both finish the activity.
                SubscriptionClickListener subscriptionClickListener = this;
                if (subscriptionClickListener.activity.fromSplash) {
                    Intent intent = subscriptionClickListener.activity.getDataStore().getPreferences().getBoolean("IS_LANGUAGE_SCREEN_SHOWN", false) ? new Intent(subscriptionClickListener.activity, MainActivity.class) : new Intent(subscriptionClickListener.activity, LanguageActivity.class).putExtra("isFromSubActivity", true);
                    subscriptionClickListener.activity.startActivity(intent);
                    subscriptionClickListener.activity.finish();
                    return;
                }
                AdManager adManager = subscriptionClickListener.activity.adsManager;
                if (adManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                    throw null;
                }
                adManager.showInterstitial(subscriptionClickListener.activity, "subscription_close_click", new SubscriptionFinishAction(subscriptionClickListener.activity, 0), new ClickAction(2), new SubscriptionFinishAction(subscriptionClickListener.activity, 1));
                return;
            }
            case 1: 
        }
        int n = SubscriptionActivity.REQUEST_CODE;
        // Tag 1 stores its plan id, turns auto-renew off if it was on, gives the yearly card
        // 2131165720 and gives the monthly card 2131165719.
        subscriptionActivity.selectedPlan = subscriptionActivity.getString(2131886086);
        ActivityBinding activityBinding = subscriptionActivity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (activityBinding.autoRenewSwitch.isChecked()) {
            ActivityBinding activityBinding3 = subscriptionActivity.binding;
            if (activityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // setChecked(false) fires any checked-change listener attached to the switch, because
            // the state actually changes here.
            activityBinding3.autoRenewSwitch.setChecked(false);
        }
        ActivityBinding activityBinding4 = subscriptionActivity.binding;
        if (activityBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding4.yearlyCard.setBackground(NoBackupDirs.getDrawable(subscriptionActivity, 2131165720));
        ActivityBinding activityBinding5 = subscriptionActivity.binding;
        if (activityBinding5 != null) {
            activityBinding5.monthlyCard.setBackground(NoBackupDirs.getDrawable(subscriptionActivity, 2131165719));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
