/*
 * Serves a locally held image, made of a drawable, URI, scale, width and height, across a binder.
 * The getters return the stored values. onTransactCode maps transaction codes 1 to 5 to those same
 * values and writes them into the reply parcel. NativeAdImageProxy sends codes 1 to 5 for the same
 * five values, so the numbering on both sides must stay in step.
 */
package ads.nativeformat;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;

import dynamic.CacheKey;
import dynamic.ObjectHandle;

public final class DrawableNativeAdImage extends RemoteStub implements NativeAdImage {
    public static final int INIT_FLAG;
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    static {
        INIT_FLAG = 0;
    }

    public DrawableNativeAdImage(Drawable drawable, Uri uri, double scale, int width, int height) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    @Override // ads.nativeformat.NativeAdImage
    public final Uri getUri() {
        return this.uri;
    }

    /**
     * Any code outside 1 to 5 returns false, so the caller treats it as unhandled. Each handled
     * code writes the no-exception marker before its value, because the reading side expects the
     * marker first.
     */
    @Override // ads.nativeformat.RemoteStub
    public final boolean onTransactCode(int code, Parcel parcel, Parcel parcel2) {
        int value;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code == 4) {
                        parcel2.writeNoException();
                        value = this.width;
                    } else if (code != 5) {
                        return false;
                    } else {
                        parcel2.writeNoException();
                        value = this.height;
                    }
                    // Codes 4 and 5 share this single write; value holds either width or height,
                    // depending on the branch taken.
                    parcel2.writeInt(value);
                } else {
                    parcel2.writeNoException();
                    parcel2.writeDouble(this.scale);
                }
            } else {
                parcel2.writeNoException();
                ParcelUtil.writeUri(parcel2, this.uri);
            }
        } else {
            // The drawable is wrapped before the marker is written, and the wrapper then goes out
            // as a strong binder object.
            ObjectHandle drawable = getDrawable();
            parcel2.writeNoException();
            ParcelUtil.writeStrongObject(parcel2, drawable);
        }
        return true;
    }

    @Override // ads.nativeformat.NativeAdImage
    public final int getWidth() {
        return this.width;
    }

    @Override // ads.nativeformat.NativeAdImage
    public final double getScale() {
        return this.scale;
    }

    @Override // ads.nativeformat.NativeAdImage
    public final ObjectHandle getDrawable() {
        // Each call builds a new CacheKey around the same drawable rather than reusing one.
        return new CacheKey(this.drawable);
    }

    @Override // ads.nativeformat.NativeAdImage
    public final int getHeight() {
        return this.height;
    }
}
