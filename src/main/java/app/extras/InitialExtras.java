/*
 * Copies every entry of a given CacheKey's map into this one; the int constructor ignores its
 * argument and copies from BinderProxy.INSTANCE.
 */
package app.extras;

import app.runtime.Intrinsics;

public final class InitialExtras extends CacheKey {
    public InitialExtras(int ignored) {
        this(BinderProxy.INSTANCE);
    }

    public InitialExtras(CacheKey cacheKey) {
        Intrinsics.checkNotNullParameter("initialExtras", cacheKey);
        this.map.putAll(cacheKey.map);
    }
}
