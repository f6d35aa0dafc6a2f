/*
 * Binder interface for a creator of offline utilities, with no methods declared.
 */
package ads.nativeformat;

import android.os.IInterface;

public interface OfflineUtilsCreator extends IInterface {
}
