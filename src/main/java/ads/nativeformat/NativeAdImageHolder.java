/*
 * Copies every value of a NativeAdImage into final fields when constructed, so later reads need no
 * binder calls. Each of the five reads runs in its own try block. On RemoteException the error is
 * logged and a fallback is kept: null for the drawable and URI, 1.0 for the scale, and -1 for
 * width and height.
 */
package ads.nativeformat;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import dynamic.CacheKey;
import dynamic.ObjectHandle;

public final class NativeAdImageHolder {
    public final NativeAdImage image;
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeAdImageHolder(NativeAdImage nativeAdImage) {
        this.image = nativeAdImage;
        Uri uri = null;
        Drawable drawable;
        try {
            // never taken; lets the RemoteException handler compile
            if (false) {
                throw (RemoteException) null;
            }
            ObjectHandle handle = nativeAdImage.getDrawable();
            if (handle != null) {
                // unwrap returns the object held by the handle; the cast throws ClassCastException
                // if that object is not a Drawable.
                drawable = (Drawable) CacheKey.unwrap(handle);
            } else {
                drawable = null;
            }
        } catch (RemoteException e) {
            AdLogger.error("", e);
            drawable = null;
        }
        this.drawable = drawable;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            uri = this.image.getUri();
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
        this.uri = uri;
        double scale;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            scale = this.image.getScale();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            scale = 1.0d;
        }
        this.scale = scale;
        // Height starts at -1, so its catch block needs no assignment to keep the fallback.
        int height = -1;
        int width;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            width = this.image.getWidth();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            width = -1;
        }
        this.width = width;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            height = this.image.getHeight();
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
        this.height = height;
    }
}
