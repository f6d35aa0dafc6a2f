/*
 * Holds a single Retrofit client, built lazily by ProviderFactory(0) on first access.
 */
package app.chat3;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceHolder {
    public static final Lazy provider = LazyKt.lazy(new ProviderFactory(0));
}
