/*
 * Holds two untyped slots used in two ways. One use pairs a Room database with its attachment
 * inserter. The other keeps a counter in primary and a flag in secondary, which tryAcquire and
 * unblock change under this object's lock.
 */
package app.chat.store;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiServiceHolder {
    public Object primary;
    public Object secondary;

    /**
     * Fails while the flag is set; otherwise each success raises the count, to be balanced by
     * exactly one unblock.
     */
    public final boolean tryAcquire() {
        synchronized (this) {
            if (!((AtomicBoolean) this.secondary).get()) {
                ((AtomicInteger) this.primary).incrementAndGet();
                return true;
            }
            return false;
        }
    }

    public final void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            // The count has already been decremented when this throws, so it stays negative.
            if (((AtomicInteger) this.primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.".toString());
            }
        }
    }

    public MultiServiceHolder() {
    }

    public MultiServiceHolder(RoomDatabase database, int variant) {
        this.primary = database;
        // Every variant reaches the default branch and receives the attachment inserter.
        switch (variant) {
            default:
                this.secondary = new EntityInserter(0);
                return;
        }
    }

    public MultiServiceHolder(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    public MultiServiceHolder(Object second, Object first, boolean swapped) {
        this.secondary = second;
        this.primary = first;
    }
}
