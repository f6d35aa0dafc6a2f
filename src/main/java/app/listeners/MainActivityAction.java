/*
 * Starts a screen from MainActivity when invoked. Kinds 9 and 10 start SubscriptionActivity; kind
 * 11 and every other value start SettingActivity. MainActivityRunnable passes instances to the ad
 * manager's showInterstitial, so the launch happens whenever the ad manager invokes them. Each
 * branch returns Unit.
 */
package app.listeners;

import android.content.Intent;

import com.talsania.chatgpt.ui.activity.MainActivity;
import com.talsania.chatgpt.ui.activity.SettingActivity;
import com.talsania.chatgpt.ui.activity.SubscriptionActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 callbacks for MainActivity chosen by kind; the pairs 9/10 and 11/default do the
 * same thing.
 */
public final class MainActivityAction implements Function0 {

    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int kind) {
        this.kind = kind;
        activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        switch (currentKind) {
            case 9: {
                // No extras are added; the subscription screen is started with only its class.
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                activity.startActivity(intent);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 10: {
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                activity.startActivity(intent);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 11: {
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                Unit result = Unit.INSTANCE;
                return result;
            }
            // Any kind outside 9 to 11 lands here, including the 12 that MainActivityRunnable
            // passes with the settings ad.
            default: {
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                Unit result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
