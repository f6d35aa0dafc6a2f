/*
 * Client side of the image interface. Each getter sends an empty request with a fixed transaction
 * code (drawable 1, URI 2, scale 3, width 4, height 5), reads one value from the reply and
 * recycles the reply. The codes and reply layouts match what DrawableNativeAdImage.onTransactCode
 * writes, so changing one side requires changing the other. Nothing is cached; every call is a new
 * round trip.
 */
package ads.nativeformat;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import dynamic.CacheKey;
import dynamic.ObjectHandle;

public final class NativeAdImageProxy extends RemoteProxy implements NativeAdImage {
    public NativeAdImageProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 0);
    }

    @Override // ads.nativeformat.NativeAdImage
    public final Uri getUri() {
        Parcel transactForReplyQuietly = transactForReplyQuietly(createRequest(), 2);
        // The Uri is rebuilt through Uri.CREATOR and read before recycle, since a recycled parcel
        // cannot be read.
        Uri uri = (Uri) ParcelUtil.readParcelable(transactForReplyQuietly, Uri.CREATOR);
        transactForReplyQuietly.recycle();
        return uri;
    }

    @Override // ads.nativeformat.NativeAdImage
    public final int getWidth() {
        Parcel transactForReplyQuietly = transactForReplyQuietly(createRequest(), 4);
        int readInt = transactForReplyQuietly.readInt();
        transactForReplyQuietly.recycle();
        return readInt;
    }

    @Override // ads.nativeformat.NativeAdImage
    public final double getScale() {
        Parcel transactForReplyQuietly = transactForReplyQuietly(createRequest(), 3);
        double readDouble = transactForReplyQuietly.readDouble();
        transactForReplyQuietly.recycle();
        return readDouble;
    }

    @Override // ads.nativeformat.NativeAdImage
    public final ObjectHandle getDrawable() {
        Parcel transactForReplyQuietly = transactForReplyQuietly(createRequest(), 1);
        // The strong binder from the reply is turned back into an ObjectHandle, which pairs with
        // writeStrongObject on the serving side.
        ObjectHandle handle = CacheKey.fromBinder(transactForReplyQuietly.readStrongBinder());
        transactForReplyQuietly.recycle();
        return handle;
    }

    @Override // ads.nativeformat.NativeAdImage
    public final int getHeight() {
        Parcel transactForReplyQuietly = transactForReplyQuietly(createRequest(), 5);
        int readInt = transactForReplyQuietly.readInt();
        transactForReplyQuietly.recycle();
        return readInt;
    }
}
