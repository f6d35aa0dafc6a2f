/*
 * Runnable that tells a BillingClientWrapper's listeners about a purchase failure; the constructor
 * used fixes kind, and only kind 0 does any work.
 */
package app.chat.flow;

public final class ListenerNotifier implements Runnable {
    public final int kind;
    public final BillingClientWrapper owner;

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                BillingClientWrapper owner = this.owner;
                // Reads the owner's listeners when run executes, not when the notifier is built.
                for (PurchaseListener listener : owner.listeners()) {
                    listener.onPurchaseFailed();
                }
                return;
            }
            // Kind 1, and any other value, returns without notifying anyone.
            default: {
                return;
            }
        }
    }

    public ListenerNotifier(BillingClientWrapper billingClientWrapper, Purchase purchase, Integer integer) {
        this.kind = 0;
        this.owner = billingClientWrapper;
    }

    public ListenerNotifier(BillingClientWrapper billingClientWrapper, boolean z, int i) {
        this.kind = 1;
        this.owner = billingClientWrapper;
    }
}
