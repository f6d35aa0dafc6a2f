package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.chat.flow.Purchase;
import app.chat.flow.PurchaseListener;

import com.android.billingclient.api.BillingResult;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private BillingController controller;
    private Purchase purchased;
    private int failures;

    @Before
    public void connect() {
        controller = new BillingController(activity, Collections.singletonList(""), Collections.singletonList(""), Arrays.asList("yearly", "weekly"));
        controller.getClientWrapper().addSubscriptionPurchaseListener(new PurchaseListener() {
            @Override public void onPurchaseFailed() { failures++; }
            @Override public void onSubscriptionPurchased(Purchase purchase) { purchased = purchase; }
            @Override public void onSubscriptionRestored(Purchase purchase) { purchased = purchase; }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectsWithoutStoreAndReportsNoPurchase() {
        assertNotNull(controller.getClientWrapper().billingClient);
        assertNull(purchased);
        assertEquals(0, failures);
    }

    @Test
    public void purchaseWithoutStoreFailsAndLeavesUserUnpaid() {
        controller.launchPurchase(activity, "yearly", "trial-offer");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures);
        assertNull(purchased);
    }

    @Test
    public void completedPurchaseReachesListener() throws Exception {
        com.android.billingclient.api.Purchase play = new com.android.billingclient.api.Purchase(
                "{\"orderId\":\"GPA.1\",\"packageName\":\"com.talsania.chatgpt\",\"productId\":\"yearly\",\"purchaseTime\":5,"
                        + "\"purchaseState\":0,\"purchaseToken\":\"tok\",\"acknowledged\":true,\"autoRenewing\":true}", "sig");
        controller.getClientWrapper().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(play));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yearly", purchased.extraData);
        assertEquals("tok", purchased.purchaseToken);
        assertEquals(0, failures);
    }
}
