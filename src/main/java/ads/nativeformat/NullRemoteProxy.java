/*
 * Base for proxies with no binder and no descriptor, so asBinder returns null.
 */
package ads.nativeformat;

public abstract class NullRemoteProxy extends RemoteProxy {
	protected NullRemoteProxy() {
		super(null, null, 0);
	}
}
