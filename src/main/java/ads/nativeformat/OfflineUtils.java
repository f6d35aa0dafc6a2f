/*
 * Binder interface for offline utilities, with no methods declared.
 */
package ads.nativeformat;

import android.os.IInterface;

public interface OfflineUtils extends IInterface {
}
