package app.chat.flow;

import B.Q_2;

import W1.A_2;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.C_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import q3.u_2;

public final class PurchaseFlowAction implements x7.c_2 {
    public final Activity activity;
    public final String obfuscatedAccountId;
    public final String obfuscatedProfileId;
    public final String productId;
    public final String productType;
    public final BillingClientWrapper billingController;

    public PurchaseFlowAction(String accountId, String profileId, BillingClientWrapper billingClientWrapper, Activity activity, String productId) {
        this.obfuscatedAccountId = accountId;
        this.obfuscatedProfileId = profileId;
        this.productType = "subs";
        this.billingController = billingClientWrapper;
        this.activity = activity;
        this.productId = productId;
    }

    @Override // x7.c_2
    public final Object i(Object obj) {
        q3.h_2 details = (q3.h_2) obj;
        if (details != null) {
            ArrayList paramsList = new ArrayList();
            l3.d_2 paramsBuilder = new l3.d_2(16, false);
            paramsBuilder.u = details;
            if (details.a() != null) {
                details.a().getClass();
                String token = details.a().d;
                if (token != null) {
                    paramsBuilder.v = token;
                }
            }
            if (y7.k_2.a(this.productType, "subs")) {
                List<q3.g_2> list = details.i;
                int index = -1;
                if (list != null) {
                    Iterator<q3.g_2> it = list.iterator();
                    int position = 0;
                    while (it.hasNext()) {
                        if (y7.k_2.a(it.next().a, this.productId)) {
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
                    q3.g_2 offer = (q3.g_2) (index >= 0 && index < list.size() ? list.get(index) : null);
                    if (offer != null) {
                        String offerToken = offer.b;
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        paramsBuilder.v = offerToken;
                    }
                }
            }
            q3.h_2 productDetails = (q3.h_2) paramsBuilder.u;
            if (productDetails == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (productDetails.i != null && (String) paramsBuilder.v == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            paramsList.add(new q3.c_2(paramsBuilder));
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
                productParams.forEach(new u_2());
                A_2 flowParams = new A_2();
                flowParams.a_3 = hasProducts && !((q3.c_2) productParams.get(0)).a.d().isEmpty();
                flowParams.c = accountId;
                flowParams.d = profileId;
                boolean isEmpty = TextUtils.isEmpty(null);
                boolean hasExternalTransactionId = true;
                boolean hasOldPurchase = (isEmpty && TextUtils.isEmpty(null)) ? false : true;
                if (TextUtils.isEmpty(null)) {
                    hasExternalTransactionId = false;
                }
                if (hasOldPurchase && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                Q_2 updateParams = new Q_2(10);
                updateParams.v = null;
                updateParams.u = 0;
                updateParams.w = null;
                flowParams.e = updateParams;
                flowParams.g = new ArrayList();
                flowParams.b = false;
                flowParams.f = C_2.u(productParams);
                q3.a_2 client = this.billingController.billingClient;
                if (client != null) {
                    client.e(this.activity, flowParams);
                } else {
                    y7.k_2.k("mBillingClient");
                    throw null;
                }
            } else {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
        }
        return k7.o_2.a;
    }
}
