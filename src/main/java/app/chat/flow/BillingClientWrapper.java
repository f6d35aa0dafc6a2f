/*
 * Wraps the Play Billing client: product ids come grouped as non-consumable, in-app and
 * subscription lists, queried details are cached in products and converted into the app's
 * ProductDetails for listeners, and purchase updates or restore queries are filtered to completed
 * subscriptions, reported on the main thread and acknowledged. The three listener lists are merged
 * into one ordered set before each notification, so a listener found in several lists hears once.
 * billingClient is not created here; it must be assigned before execute, while queryProductDetails
 * tolerates its absence.
 */
package app.chat.flow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/** The app's billing service over the Play BillingClient; its listeners hear purchases, restores, prices and failures. */
public final class BillingClientWrapper implements PurchasesUpdatedListener {
    public final Context context;
    public String key;
    /**
     * Gates log output; false by default, so nothing is written until enabled.
     */
    public boolean loggingEnabled;
    public BillingClient billingClient;
    public final List<String> nonConsumableProductIds;
    public final List<String> inAppProductIds;
    public final List<String> subscriptionProductIds;
    /**
     * Play's own ProductDetails keyed by product id, filled by queryProductDetails and read by
     * isReady.
     */
    public final Map<String, com.android.billingclient.api.ProductDetails> products = new HashMap<>();
    public final List<PurchaseListener> purchaseListeners = new ArrayList<>();
    public final List<PurchaseListener> priceListeners = new ArrayList<>();
    public final List<PurchaseListener> subscriptionListeners = new ArrayList<>();

    /**
     * The id lists are stored as given, not copied, so later changes by the caller show here.
     */
    public BillingClientWrapper(Context context, List nonConsumableKeys, List consumableKeys, List subscriptionKeys) {
        this.context = context;
        this.nonConsumableProductIds = nonConsumableKeys;
        this.inAppProductIds = consumableKeys;
        this.subscriptionProductIds = subscriptionKeys;
    }

    public void addSubscriptionPurchaseListener(PurchaseListener listener) {
        subscriptionListeners.add(listener);
    }

    /** Every registered listener once. */
    public Set<PurchaseListener> listeners() {
        // LinkedHashSet keeps registration order and drops repeats, e.g. a listener in both the
        // purchase and subscription lists appears once.
        Set<PurchaseListener> all = new LinkedHashSet<>(purchaseListeners);
        all.addAll(priceListeners);
        all.addAll(subscriptionListeners);
        return all;
    }

    public boolean isReady(String id) {
        // True only after queryProductDetails has cached details for that id.
        return products.get(id) != null;
    }

    public void log(String msg) {
        if (loggingEnabled) {
            Log.d("BillingClientWrapper", msg);
        }
    }

    /** Loads the details of ids of the given type into products, tells the listeners, then runs next. */
    public static void queryProductDetails(BillingClientWrapper w, List<String> ids, String type, Function0 next) {
        List<QueryProductDetailsParams.Product> list = new ArrayList<>();
        for (String id : ids) {
            // Empty ids are skipped, so a list of only blanks counts as empty below.
            if (!id.isEmpty()) {
                list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
            }
        }
        // With no client, a disconnected one or nothing to ask, next still runs at once so a chain
        // of queries carries on.
        if (w.billingClient == null || !w.billingClient.isReady() || list.isEmpty()) {
            next.invoke();
            return;
        }
        w.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(list).build(), (result, detailsList) -> {
            // On a non-OK code nothing is cached or reported, but next still runs below.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Map<String, ProductDetails> details = new HashMap<>();
                for (com.android.billingclient.api.ProductDetails pd : detailsList) {
                    w.products.put(pd.getProductId(), pd);
                    details.put(pd.getProductId(), toDetails(pd));
                }
                // Listeners are told on the main looper, each getting the same map twice: first as
                // prices, then as details.
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (PurchaseListener listener : w.listeners()) {
                        listener.onPricesUpdated(details);
                        listener.onProductDetailsLoaded(details);
                    }
                });
            }
            // Runs straight away in the callback, so next comes before the posted notification
            // reaches listeners.
            next.invoke();
        });
    }

    static ProductDetails toDetails(com.android.billingclient.api.ProductDetails pd) {
        List<Offer> offers = new ArrayList<>();
        // Only subscriptions carry offer details; in-app products end with an empty offer list.
        if (pd.getSubscriptionOfferDetails() != null) {
            for (com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails o : pd.getSubscriptionOfferDetails()) {
                List<PricingPhase> phases = new ArrayList<>();
                for (com.android.billingclient.api.ProductDetails.PricingPhase p : o.getPricingPhases().getPricingPhaseList()) {
                    // Micros are divided by one million, e.g. 4990000 micros becomes 4.99.
                    phases.add(new PricingPhase(p.getFormattedPrice(), p.getPriceAmountMicros() / 1000000.0, p.getPriceCurrencyCode(), p.getBillingCycleCount(), p.getBillingPeriod(), p.getRecurrenceMode()));
                }
                offers.add(new Offer(o.getOfferId(), o.getOfferToken(), new ArrayList(o.getOfferTags()), phases));
            }
        }
        return new ProductDetails(pd.getTitle(), pd.getDescription(), offers);
    }

    /** Restores: queries the owned in-app products and subscriptions. */
    public void execute() {
        // Both queries start at once; replies may arrive in either order, and each is reported as
        // a restore.
        queryPurchases("inapp");
        queryPurchases("subs");
    }

    private void queryPurchases(String type) {
        // A non-OK reply is dropped without telling any listener.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), (result, purchases) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                processPurchases(purchases, true);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<com.android.billingclient.api.Purchase> purchases) {
        int responseCode = result.getResponseCode();
        log("onPurchasesUpdated: responseCode:" + responseCode + " debugMessage: " + result.getDebugMessage());
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchases(purchases, false);
        } else {
            // Non-OK codes, user cancellation included, are handed with no purchase to a
            // ListenerNotifier posted on the main looper.
            new Handler(Looper.getMainLooper()).post(new ListenerNotifier(this, null, responseCode));
        }
    }

    /** A completed (PURCHASED) subscription is acknowledged and told to the listeners as purchased or restored. */
    private void processPurchases(List<com.android.billingclient.api.Purchase> purchases, boolean isRestore) {
        // A null list, possible even with an OK code, is ignored.
        if (purchases == null) {
            return;
        }
        for (com.android.billingclient.api.Purchase p : purchases) {
            // Only the first product of a purchase is checked, so a purchase of several products
            // is judged by that one.
            String productId = p.getProducts().get(0);
            // Pending purchases and products outside the subscription list are skipped, e.g. a
            // PURCHASED in-app product is only logged.
            if (p.getPurchaseState() != com.android.billingclient.api.Purchase.PurchaseState.PURCHASED || !subscriptionProductIds.contains(productId)) {
                log("processPurchases: not a completed subscription: " + p);
                continue;
            }
            // Built before posting so the main-thread lambda reports a fixed snapshot of the Play
            // purchase.
            Purchase info = new Purchase(p.getPurchaseState(), p.getDeveloperPayload(), p.isAcknowledged(), p.isAutoRenewing(), p.getOrderId(), p.getOriginalJson(), p.getPackageName(), p.getPurchaseTime(), p.getPurchaseToken(), p.getSignature(), productId, p.getAccountIdentifiers());
            new Handler(Looper.getMainLooper()).post(() -> {
                for (PurchaseListener listener : listeners()) {
                    if (isRestore) {
                        listener.onSubscriptionRestored(info);
                    } else {
                        listener.onSubscriptionPurchased(info);
                    }
                }
            });
            // Restored purchases are acknowledged too when still unacknowledged, since Play
            // refunds purchases left unacknowledged; the result is only logged.
            if (!p.isAcknowledged() && billingClient != null) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(p.getPurchaseToken()).build(), r -> log("acknowledged: " + r.getResponseCode()));
            }
        }
    }
}
