package app.chat.flow;

import I7.A_2;
import I7.H_2;

public final class PurchaseQueryTask implements x7.a_2 {
    public final int stage;
    public final BillingClientWrapper owner;

    @Override // x7.a_2
    public final Object b() {
        switch(this.stage) {
            case 0:
                BillingClientWrapper billingClientWrapper = this.owner;
                BillingClientWrapper.queryProductDetails(billingClientWrapper, billingClientWrapper.inAppProductIds, "inapp", new PurchaseQueryTask(billingClientWrapper, 1));
                return k7.o_2.a;
            case 1:
                BillingClientWrapper billingClientWrapper2 = this.owner;
                BillingClientWrapper.queryProductDetails(billingClientWrapper2, billingClientWrapper2.subscriptionProductIds, "subs", new PurchaseQueryTask(billingClientWrapper2, 2));
                return k7.o_2.a;
            default:
                BillingClientWrapper billingClientWrapper3 = this.owner;
                A_2.t(A_2.a(H_2.b), null, 0, new ChatFlowStarter(billingClientWrapper3, null), 3);
                return k7.o_2.a;
        }
    }

    public PurchaseQueryTask(BillingClientWrapper billingClientWrapper, int i) {
        this.stage = i;
        this.owner = billingClientWrapper;
    }
}
