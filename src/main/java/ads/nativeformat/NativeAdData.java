/*
 * Wraps a remote native ad and pulls most of its data once, in the constructor: the image list
 * (transaction 3), the mute-reason list (transaction 23), the primary image and the video
 * controller binder. Each step runs in its own try block, so a RemoteException in one step is
 * logged and the later steps still run. getBody (transaction 4) and getStarRating (transaction 8)
 * make a fresh remote call on each use. A failed call leaves the matching field empty or makes the
 * getter return null instead of throwing.
 */
package ads.nativeformat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import ads.banner.AdLoaderHolder;
import client.MuteThisAdReason;
import client.MuteThisAdReasonProxy;
import client.MuteThisAdReasonStub;
import formats.NativeImage;
import mute.MuteThisAdReasonHolder;
import nativead.NativeAdBase;

public final class NativeAdData extends NativeAdBase {
    /**
     * Holds one NativeImage for each list entry that resolves to an image. Non-binder and null
     * entries are dropped, so this can be shorter than the remote list.
     */
    public final ArrayList images = new ArrayList();
    public final NativeImage primaryImage;
    /**
     * Filled by the same rule as images: only entries that resolve to a MuteThisAdReason are kept.
     */
    public final ArrayList<MuteThisAdReasonHolder> muteReasons = new ArrayList<>();
    public final RemoteNativeAd remoteAd;

    public NativeAdData(RemoteNativeAd remoteNativeAd) {
        this.remoteAd = remoteNativeAd;
        NativeImage primary = null;
        try {
            // never taken; lets the RemoteException handler compile
            if (false) {
                throw (RemoteException) null;
            }
            // The list is read out before the reply parcel is recycled, because a recycled parcel
            // can no longer be read.
            Parcel parcel = remoteNativeAd.transactForReplyQuietly(remoteNativeAd.createRequest(), 3);
            List readArrayList = parcel.readArrayList(ParcelUtil.classLoader);
            parcel.recycle();
            if (readArrayList != null) {
                for (Object obj : readArrayList) {
                    NativeAdImage image;
                    // Entries that are not binders produce a null image and are skipped further
                    // down.
                    if (obj instanceof IBinder) {
                        IBinder binder = (IBinder) obj;
                        int initFlag = DrawableNativeAdImage.INIT_FLAG;
                        if (binder != null) {
                            // queryLocalInterface yields the local object when the binder lives in
                            // this process, which avoids a proxy. Otherwise the binder is wrapped
                            // in NativeAdImageProxy.
                            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                            if (queryLocalInterface instanceof NativeAdImage) {
                                image = (NativeAdImage) queryLocalInterface;
                            } else {
                                image = new NativeAdImageProxy(binder);
                            }
                        } else {
                            image = null;
                        }
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        this.images.add(new NativeImage(image));
                    }
                }
            }
        } catch (RemoteException e) {
            // The error is logged with an empty message; images keeps any entries added before the
            // failure.
            AdLogger.error("", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Transaction 23 returns the mute reasons, which are resolved by the same
            // local-or-proxy pattern with the mute-reason descriptor.
            Parcel parcel2 = this.remoteAd.transactForReplyQuietly(this.remoteAd.createRequest(), 23);
            List readArrayList2 = parcel2.readArrayList(ParcelUtil.classLoader);
            parcel2.recycle();
            if (readArrayList2 != null) {
                for (Object obj2 : readArrayList2) {
                    MuteThisAdReason reason;
                    if (obj2 instanceof IBinder) {
                        IBinder binder = (IBinder) obj2;
                        int initFlag = MuteThisAdReasonStub.INIT_FLAG;
                        if (binder != null) {
                            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
                            if (queryLocalInterface instanceof MuteThisAdReason) {
                                reason = (MuteThisAdReason) queryLocalInterface;
                            } else {
                                // Unlike the image proxy, this proxy is given its descriptor and
                                // flags 0 explicitly.
                                reason = new MuteThisAdReasonProxy(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason",
                                        0);
                            }
                        } else {
                            reason = null;
                        }
                    } else {
                        reason = null;
                    }
                    if (reason != null) {
                        this.muteReasons.add(new MuteThisAdReasonHolder(reason));
                    }
                }
            }
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If there is no primary image binder or the call fails, primary stays null.
            NativeAdImage primaryImageBinder = this.remoteAd.getPrimaryImageBinder();
            if (primaryImageBinder != null) {
                primary = new NativeImage(primaryImageBinder);
            }
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
        // The final field is assigned after the try block, so it gets exactly one value even when
        // the call fails.
        this.primaryImage = primary;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            if (this.remoteAd.getVideoControllerBinder() != null) {
                new PathTransformList(this.remoteAd.getVideoControllerBinder(), 1);
            }
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
    }

    /**
     * Each call makes a new round trip with transaction 4. It returns null if the call fails or if
     * the reply holds a null string.
     */
    public final String getBody() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteNativeAd remoteNativeAd = this.remoteAd;
            Parcel parcel = remoteNativeAd.transactForReplyQuietly(remoteNativeAd.createRequest(), 4);
            String readString = parcel.readString();
            parcel.recycle();
            return readString;
        } catch (RemoteException e) {
            AdLogger.error("", e);
            return null;
        }
    }

    /**
     * Returns a holder around the remote loader binder, or null when that binder is absent or the
     * call fails.
     */
    public final AdLoaderHolder getVideoController() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            if (this.remoteAd.getLoaderBinder() != null) {
                return new AdLoaderHolder(this.remoteAd.getLoaderBinder());
            }
            return null;
        } catch (RemoteException e) {
            AdLogger.error("", e);
            return null;
        }
    }

    /**
     * A reply of -1.0 means there is no rating and maps to null. For example, a reply of 4.5
     * returns Double 4.5, while -1.0 returns null.
     */
    public final Double getStarRating() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteNativeAd remoteNativeAd = this.remoteAd;
            Parcel parcel = remoteNativeAd.transactForReplyQuietly(remoteNativeAd.createRequest(), 8);
            double readDouble = parcel.readDouble();
            parcel.recycle();
            if (readDouble == -1.0d) {
                return null;
            }
            return Double.valueOf(readDouble);
        } catch (RemoteException e) {
            AdLogger.error("", e);
            return null;
        }
    }
}
