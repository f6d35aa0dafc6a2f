package app.chat.flow;

import java.util.Map;

/** Hears the billing service; each method does nothing unless overridden. */
public interface PurchaseListener {
    default void onPurchaseFailed() {
    }

    default void onSubscriptionRestored(Purchase purchase) {
    }

    default void onSubscriptionPurchased(Purchase purchase) {
    }

    /**
     * Receives the same map as onProductDetailsLoaded, product id to ProductDetails, but raw-typed
     * here.
     */
    default void onPricesUpdated(Map prices) {
    }

    default void onProductDetailsLoaded(Map<String, ProductDetails> products) {
    }
}
