/*
 * Supplies one untyped value each time get is called.
 */
package ads.nativeformat;

public interface ValueSupplier {
	Object get();
}
