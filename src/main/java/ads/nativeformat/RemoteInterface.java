/*
 * Marker interface over IInterface that declares no methods of its own.
 */
package ads.nativeformat;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
