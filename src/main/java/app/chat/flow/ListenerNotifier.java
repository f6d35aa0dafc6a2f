package app.chat.flow;

import java.util.ArrayList;
import java.util.Iterator;

import support.Casts;

public final class ListenerNotifier implements Runnable {
    public final int kind;
    public final BillingClientWrapper owner;

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                BillingClientWrapper owner = this.owner;
                Iterator iterator = owner.purchaseObservers.iterator();
                if (iterator.hasNext()) {
                    Casts.failCast(iterator.next());
                    throw null;
                }
                for (PurchaseListener listener : (ArrayList<PurchaseListener>) owner.purchaseListeners) {
                    listener.onUpdated();
                }
                return;
            }
            default: {
                Iterator iterator = this.owner.connectionObservers.iterator();
                if (iterator.hasNext()) {
                    Casts.failCast(iterator.next());
                    throw null;
                }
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
