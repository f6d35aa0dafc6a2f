/*
 * Binder interface for an ad image: a drawable handle, a URI, a scale, a width and a height.
 * DrawableNativeAdImage implements it locally and NativeAdImageProxy implements it remotely.
 */
package ads.nativeformat;

import android.net.Uri;
import android.os.IInterface;

import dynamic.ObjectHandle;

public interface NativeAdImage extends IInterface {
    ObjectHandle getDrawable();

    int getHeight();

    double getScale();

    Uri getUri();

    int getWidth();
}
