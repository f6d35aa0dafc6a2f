/*
 * Stores a result and re-enters BillingClientWrapper.queryPurchases with itself, keeping the saved
 * state in its fields.
 */
package app.chat.flow;

public final class ResultContinuation extends q7.c_2 {
    public BillingClientWrapper savedWrapper;
    public Object result;
    public int label;
    public final BillingClientWrapper owner;

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Sets the highest bit of label, which makes it negative, before the call that reads this
        // object.
        this.label |= Integer.MIN_VALUE;
        return BillingClientWrapper.queryPurchases(this.owner, this);
    }

    public ResultContinuation(BillingClientWrapper billingClientWrapper, o7.d_2 completion) {
        super(completion);
        this.owner = billingClientWrapper;
    }
}
