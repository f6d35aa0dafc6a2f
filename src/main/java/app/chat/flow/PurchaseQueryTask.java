/*
 * Three-stage callback chain on a BillingClientWrapper: stage 0 requests in-app product details,
 * stage 1 requests subscription details, and any other stage starts ChatFlowStarter in a coroutine
 * on the IO dispatcher. Each of the first two stages passes a task for the next stage to
 * queryProductDetails as its last argument.
 */
package app.chat.flow;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PurchaseQueryTask implements Function0<Unit> {
    public final int stage;
    public final BillingClientWrapper owner;

    @Override
    public final Unit invoke() {
        switch(this.stage) {
            case 0:
                BillingClientWrapper billingClientWrapper = this.owner;
                // Reads inAppProductIds when the task runs, not when it is built.
                BillingClientWrapper.queryProductDetails(billingClientWrapper, billingClientWrapper.inAppProductIds, "inapp", new PurchaseQueryTask(billingClientWrapper, 1));
                return Unit.INSTANCE;
            case 1:
                BillingClientWrapper billingClientWrapper2 = this.owner;
                BillingClientWrapper.queryProductDetails(billingClientWrapper2, billingClientWrapper2.subscriptionProductIds, "subs", new PurchaseQueryTask(billingClientWrapper2, 2));
                return Unit.INSTANCE;
            default:
                BillingClientWrapper billingClientWrapper3 = this.owner;
                // Uses a new scope on each call, so nothing here keeps a handle to cancel the
                // started coroutine.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatFlowStarter(billingClientWrapper3));
                return Unit.INSTANCE;
        }
    }

    public PurchaseQueryTask(BillingClientWrapper billingClientWrapper, int i) {
        this.stage = i;
        this.owner = billingClientWrapper;
    }
}
