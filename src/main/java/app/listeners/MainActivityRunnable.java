package app.listeners;

import android.widget.LinearLayout;

import callbacks.AdCallback;

import com.talsania.chatgpt.ui.activity.MainActivity;

import m.u1_2;

import storage.PreferenceStore;

/**
 * Deferred main-screen jobs; kinds 0 and 2 open an ad before navigating, kind 1 ends the
 * double-back window.
 */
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
                int requestCode = MainActivity.REQUEST_CODE;
                MainActivity mainActivity = activity;
                ((PreferenceStore) mainActivity.getViewModel().repository.store).putBoolean("is_first_time_ad_shown_setting", true);
                u1_2 binding = mainActivity.binding;
                if (binding != null) {
                    ((LinearLayout) binding.e).setVisibility(8);
                    // Both the completion and the fallback callbacks lead to settings, so
                    // navigation happens whether the ad shows or not.
                    mainActivity.getAdsHelper().showAd(mainActivity, "setting_click_main", new MainActivityAction(mainActivity, 11), new AdCallback(1), new MainActivityAction(mainActivity, 12));
                } else {
                    y7.k_2.k("binding");
                    throw null;
                }
                return;
            }
            case 1: {
                // Resets the flag so a later back press has to be confirmed again.
                activity.backPressedOnce = false;
                return;
            }
            default: {
                int requestCode = MainActivity.REQUEST_CODE;
                MainActivity mainActivity = activity;
                ((PreferenceStore) mainActivity.getViewModel().repository.store).putBoolean("is_first_time_ad_shown_premium", true);
                u1_2 binding = mainActivity.binding;
                if (binding != null) {
                    ((LinearLayout) binding.e).setVisibility(8);
                    mainActivity.getAdsHelper().showAd(mainActivity, "in_app_anim_click_main", new MainActivityAction(mainActivity, 9), new AdCallback(1), new MainActivityAction(mainActivity, 10));
                    return;
                }
                y7.k_2.k("binding");
                throw null;
            }
        }
    }
}
