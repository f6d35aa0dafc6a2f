/*
 * Resumption frame for TransactionRunner.runTransaction: q saves the resumed value in result, sets
 * the top bit of flags and calls runTransaction again with null arguments and itself as
 * continuation.
 */
package app.transaction;

public final class ExecuteContinuation extends q7.c_2 {
    public g2.a_2 connection;
    public TransactionRunner driver;

    public final TransactionRunner sqliteDriver;
    public int flags;
    public Object result;

    public ExecuteContinuation(TransactionRunner sqliteDriver, o7.d_2 completion) {
        super(completion);
        this.sqliteDriver = sqliteDriver;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.sqliteDriver.runTransaction(null, null, this);
    }

}
