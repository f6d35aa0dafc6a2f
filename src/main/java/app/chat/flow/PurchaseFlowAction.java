/*
 * Callback that receives one set of product details and starts a subscription purchase for it.
 * With details present it builds the product parameters, picks the subscription offer whose offer
 * id equals productId, falling back to the first offer, and attaches that offer's token. It then
 * adds the account and profile ids and launches the flow on the wrapper's BillingClient from the
 * given Activity. With null details it posts a failure notice to the wrapper's listeners on the
 * main thread instead.
 */
package app.chat.flow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseFlowAction implements Function1<ProductDetails, Unit> {
    public final Activity activity;
    public final String obfuscatedAccountId;
    public final String obfuscatedProfileId;
    public final String productId;
    public final String productType;
    public final BillingClientWrapper billingController;

    public PurchaseFlowAction(String accountId, String profileId, BillingClientWrapper billingClientWrapper, Activity activity, String productId) {
        this.obfuscatedAccountId = accountId;
        this.obfuscatedProfileId = profileId;
        // Fixed to subs, so invoke always takes the subscription branch that selects an offer
        // token.
        this.productType = "subs";
        this.billingController = billingClientWrapper;
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public final Unit invoke(ProductDetails details) {
        if (details != null) {
            ArrayList paramsList = new ArrayList();
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            paramsBuilder.setProductDetails(details);
            if (Intrinsics.areEqual(this.productType, "subs")) {
                List<ProductDetails.SubscriptionOfferDetails> list = details.getSubscriptionOfferDetails();
                int index = -1;
                if (list != null) {
                    Iterator<ProductDetails.SubscriptionOfferDetails> it = list.iterator();
                    int position = 0;
                    while (it.hasNext()) {
                        // Compares each offer's offer id with productId and stops at the first
                        // hit; example: offers with ids a, p, p and productId p give index 1.
                        if (Intrinsics.areEqual(it.next().getOfferId(), this.productId)) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                }
                // without a matching offer the first one is used
                if (index < 0) {
                    index = 0;
                }
                if (list != null) {
                    // The bounds check makes an empty offer list yield null, and then no token is
                    // set.
                    ProductDetails.SubscriptionOfferDetails offer = index >= 0 && index < list.size() ? list.get(index) : null;
                    if (offer != null) {
                        String offerToken = offer.getOfferToken();
                        // A found offer without a token is rejected with IllegalArgumentException
                        // before the flow launches.
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        paramsBuilder.setOfferToken(offerToken);
                    }
                }
            }
            paramsList.add(paramsBuilder.build());
            ArrayList productParams = new ArrayList(paramsList);
            String accountId = this.obfuscatedAccountId;
            if (accountId == null) {
                accountId = null;
            }
            String profileId = this.obfuscatedProfileId;
            if (profileId == null) {
                profileId = null;
            }
            boolean hasProducts = !productParams.isEmpty();
            if (hasProducts) {
                // The account and profile ids are passed on as they are, null included.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParams).setObfuscatedAccountId(accountId).setObfuscatedProfileId(profileId).build();
                BillingClient client = this.billingController.billingClient;
                // The wrapper's client must be set before invoke; otherwise an
                // uninitialized-property exception naming mBillingClient is thrown.
                if (client != null) {
                    client.launchBillingFlow(this.activity, flowParams);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                    throw null;
                }
            } else {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
        } else {
            // Without product details there is no flow: the listeners hear that the purchase failed.
            new Handler(Looper.getMainLooper()).post(new ListenerNotifier(this.billingController, null, null));
        }
        // Returns Unit on every path that does not throw.
        return Unit.INSTANCE;
    }
}
