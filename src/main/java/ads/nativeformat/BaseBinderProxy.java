/*
 * Base that gives RemoteProxy a null binder, null descriptor and code 0.
 */
package ads.nativeformat;

public abstract class BaseBinderProxy extends RemoteProxy {
    protected BaseBinderProxy() {
        super(null, null, 0);
    }
}
