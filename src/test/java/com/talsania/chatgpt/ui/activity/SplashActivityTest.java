/*
 * Robolectric tests of where the splash screen sends a user and of its first-run coin grant; each
 * test reads the intent that the splash's shadow recorded after the main looper's clock has been
 * run forward.
 */
package com.talsania.chatgpt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.talsania.chatgpt.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static SharedPreferences prefs() {
        Context context = ApplicationProvider.getApplicationContext();
        return context.getSharedPreferences(context.getString(R.string.shared_pref_name), Context.MODE_PRIVATE);
    }

    /** Runs the progress timer (Robolectric runs animators to their end) and returns the screen the splash started. */
    private static Intent next(SplashActivity splash) {
        // Robolectric's main looper clock is paused, so the splash timer only finishes once this
        // call advances it by 13 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freeUserLandsOnSubscriptionFromSplash() {
        Intent next = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(SplashActivity.class.getPackage().getName() + ".SubscriptionActivity", next.getComponent().getClassName());
        // The default is false, so the splash must have set the extra to true.
        assertTrue(next.getBooleanExtra("isFromSplash", false));
    }

    @Test
    public void userWhoBoughtThroughBillingLandsOnMain() throws Exception {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Builds a purchase from JSON with the yearly product id and acknowledged set to true; the
        // token and the signature are arbitrary strings.
        Purchase purchase = new Purchase("{\"productId\":\"" + first.getString(R.string.yearly_product_id) + "\",\"purchaseToken\":\"t\",\"acknowledged\":true}", "sig");
        // Hands the purchase straight to the billing wrapper's listener as an OK store result; the
        // second splash below is then expected to treat the user as a buyer.
        first.billingController.getClientWrapper().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
        Intent next = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(SplashActivity.class.getPackage().getName() + ".MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void firstOpenGivesFiveCoinsOnce() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(5, prefs().getInt("user_coins", 0));
        // commit() writes synchronously, so the relaunch sees 2; that the value stays 2 shows the
        // five coins are granted only on the first open.
        prefs().edit().putInt("user_coins", 2).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(2, prefs().getInt("user_coins", 0));
    }
}
