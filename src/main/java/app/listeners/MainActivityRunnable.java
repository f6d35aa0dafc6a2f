/*
 * Tasks for MainActivity, chosen by kind. Kind 0 handles the settings path and the default handles
 * the premium path. Each records that its first ad was shown, hides the content layout, then asks
 * the ad manager for an interstitial. The interstitial's callbacks are MainActivityAction
 * instances that open settings or subscription. Kind 1 only clears the activity's
 * back-pressed-once state.
 */
package app.listeners;

import android.widget.LinearLayout;


import com.talsania.chatgpt.ui.activity.MainActivity;

import app.databinding.ActivityMainBinding;


public final class MainActivityRunnable implements Runnable {

    public final int kind;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int kind) {
        this.kind = kind;
        activity = mainActivity;
    }

    @Override
    public final void run() {
        int currentKind = kind;
        switch (currentKind) {
            case 0: {
                MainActivity mainActivity = activity;
                // The flag is stored before the ad is requested, so it is set whatever the
                // interstitial then does.
                mainActivity.getViewModel().repository.localPreferences.putBoolean("is_first_time_ad_shown_setting", true);
                ActivityMainBinding binding = mainActivity.binding;
                if (binding != null) {
                    ((LinearLayout) binding.contentLayout).setVisibility(8);
                    // The first and last callbacks, kinds 11 and 12, both open SettingActivity.
                    // The middle callback does nothing but return Unit.
                    mainActivity.adsManager.showInterstitial(mainActivity, "setting_click_main", new MainActivityAction(mainActivity, 11), () -> kotlin.Unit.INSTANCE, new MainActivityAction(mainActivity, 12));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 1: {
                activity.setBackPressedOnce(false);
                return;
            }
            default: {
                MainActivity mainActivity = activity;
                mainActivity.getViewModel().repository.localPreferences.putBoolean("is_first_time_ad_shown_premium", true);
                ActivityMainBinding binding = mainActivity.binding;
                if (binding != null) {
                    ((LinearLayout) binding.contentLayout).setVisibility(8);
                    // The premium path follows the same flow, with callbacks of kinds 9 and 10,
                    // both of which open SubscriptionActivity.
                    mainActivity.adsManager.showInterstitial(mainActivity, "in_app_anim_click_main", new MainActivityAction(mainActivity, 9), () -> kotlin.Unit.INSTANCE, new MainActivityAction(mainActivity, 10));
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
