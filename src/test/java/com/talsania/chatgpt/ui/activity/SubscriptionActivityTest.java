/*
 * Robolectric tests of the paywall: a failed purchase, a completed one, and where the close button
 * leads depending on whether the splash opened the paywall. paywallFromSplash follows the real
 * route, so the paywall receives the splash's own intent with its isFromSplash extra. A completed
 * purchase is simulated by injecting a result into the activity's private billing controller.
 */
package com.talsania.chatgpt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.bridge.BillingController;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.talsania.chatgpt.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    /**
     * Reads the isPremiumUser flag from the app's preference file; it is false when never written.
     */
    private static boolean premium() {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.shared_pref_name), Context.MODE_PRIVATE);
        return prefs.getBoolean("isPremiumUser", false);
    }

    /** A free user's splash runs its timer and opens the paywall with the intent it started. */
    private static SubscriptionActivity paywallFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper clock so the splash timer finishes and starts the
        // paywall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        // Runs the work the paywall posted during setup before any test clicks.
        shadowOf(Looper.getMainLooper()).idle();
        return paywall;
    }

    @Test
    public void purchaseTapWithoutStoreFailsAndUserStaysFree() {
        SubscriptionActivity paywall = paywallFromSplash();
        paywall.findViewById(R.id.purchaseButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowLog captures android.util.Log calls, so the failure is detected through the
        // message logged under the SubscriptionActivity tag.
        assertTrue(ShadowLog.getLogsForTag("SubscriptionActivity").stream().anyMatch(l -> l.msg.equals("onPurchaseFailed called")));
        assertFalse(premium());
        assertNull(shadowOf(paywall).getNextStartedActivity());
    }

    @Test
    public void completedPurchaseMakesPremiumAndRestartsAtSplash() throws Exception {
        SubscriptionActivity paywall = paywallFromSplash();
        // billingManager is private, so reflection is used to reach it; renaming the field makes
        // this throw NoSuchFieldException.
        Field field = SubscriptionActivity.class.getDeclaredField("billingManager");
        field.setAccessible(true);
        Purchase purchase = new Purchase("{\"productId\":\"" + paywall.getString(R.string.yearly_product_id) + "\",\"purchaseToken\":\"t\",\"acknowledged\":true}", "sig");
        ((BillingController) field.get(paywall)).getClientWrapper().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
        // Lets the purchase handling that was posted to the main looper run before the flag is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(premium());
        Intent next = shadowOf(paywall).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Compares for exact equality, so any extra flag on the restart intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void closeFromSplashGoesToMain() {
        SubscriptionActivity paywall = paywallFromSplash();
        paywall.findViewById(R.id.closeButton).performClick();
        // When the paywall was opened from the splash, closing it is expected to start
        // MainActivity and finish.
        assertEquals(SplashActivity.class.getPackage().getName() + ".MainActivity", shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void backFromInsideAppGoesOnWithoutAdFill() {
        // Built without an intent, so isFromSplash is absent; because the ad classes here fail
        // every load, closing is expected only to finish and to start nothing.
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        paywall.findViewById(R.id.closeButton).performClick();
        assertTrue(paywall.isFinishing());
        assertNull(shadowOf(paywall).getNextStartedActivity());
    }
}
