package app.listeners;

import android.content.Intent;

import com.talsania.chatgpt.ui.activity.MainActivity;
import com.talsania.chatgpt.ui.activity.SettingActivity;
import com.talsania.chatgpt.ui.activity.SubscriptionActivity;

import app.category.CategoryFragment;
import fragments.PageFragment;
import fragments.TabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 callbacks for MainActivity chosen by kind; several pairs (0/2, 3/5, 6/8, 9/10,
 * 11/default) do the same thing.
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
            case 0: {
                CategoryFragment fragment = activity.categoryFragment;
                // Fails fast when the fragment is not created yet, rather than showing null.
                y7.k_2.c(fragment);
                activity.showFragment(fragment);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                int requestCode = MainActivity.REQUEST_CODE;
                // A zero timestamp marks the stored time as unset for the view model.
                activity.getViewModel().setTimestamp(0L);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 2: {
                CategoryFragment fragment = activity.categoryFragment;
                y7.k_2.c(fragment);
                activity.showFragment(fragment);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 3: {
                TabFragment fragment = activity.tabFragment;
                y7.k_2.c(fragment);
                activity.showFragment(fragment);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 4: {
                int requestCode = MainActivity.REQUEST_CODE;
                activity.getViewModel().setTimestamp(0L);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 5: {
                TabFragment fragment = activity.tabFragment;
                y7.k_2.c(fragment);
                activity.showFragment(fragment);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 6: {
                PageFragment fragment = activity.pageFragment;
                y7.k_2.c(fragment);
                activity.showFragment(fragment);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 7: {
                int requestCode = MainActivity.REQUEST_CODE;
                activity.getViewModel().setTimestamp(0L);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 8: {
                PageFragment fragment = activity.pageFragment;
                y7.k_2.c(fragment);
                activity.showFragment(fragment);
                Unit result = Unit.INSTANCE;
                return result;
            }
            // Kinds 9 and 10 are the ad-done and ad-fallback targets from MainActivityRunnable,
            // both opening the subscription screen.
            case 9: {
                int requestCode = MainActivity.REQUEST_CODE;
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                activity.startActivity(intent);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 10: {
                int requestCode = MainActivity.REQUEST_CODE;
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                activity.startActivity(intent);
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 11: {
                int requestCode = MainActivity.REQUEST_CODE;
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                Unit result = Unit.INSTANCE;
                return result;
            }
            default: {
                int requestCode = MainActivity.REQUEST_CODE;
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                Unit result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
