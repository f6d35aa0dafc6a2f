/*
 * Marker binder interface that declares nothing beyond IInterface's asBinder method.
 */
package ads.nativeformat;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
}
