/*
 * Holds two process-wide AtomicReference slots, both starting null, for a cached and a put AAID
 * value.
 */
package ads.nativeformat;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedReferences {
    public static final AtomicReference cachedAAID;
    public static final AtomicReference putAAID;

    static {
        cachedAAID = new AtomicReference();
        putAAID = new AtomicReference();
        new AtomicBoolean();
    }
}
