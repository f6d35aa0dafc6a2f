/*
 * Binder interface for an ad overlay that adds no methods of its own.
 */
package ads.nativeformat;

import android.os.IInterface;

public interface AdOverlay extends IInterface {
}
