package app.chat3;

import app.lang.Lazy;
import app.util.Lazies;

public abstract class ServiceHolder {
    /**
     * ProviderFactory(0) is passed without being invoked. The REST client is built when the lazy
     * value is first read.
     */
    public static final Lazy provider = Lazies.lazy(new ProviderFactory(0));
}
