/*
 * Holds one untyped public list, transforms, which different constructors fill with different
 * element kinds. It ends up empty (int variant), with JsonEntry objects taken from a JSON array,
 * or with image wrappers read through a remote binder proxy. findFactory reads the elements as
 * FactoryEntry, and applyTo reads them backward as TrimPath. Each method therefore needs the list
 * to hold the type it casts to; any other element throws ClassCastException.
 */
package ads.nativeformat;

import android.graphics.Path;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import config.JsonEntry;
import factory.ResourceFactory;
import formats.NativeImage;
import helpers.PathHelper;
import registry.FactoryEntry;
import shapes.TrimPath;
import utils.PathUtils;

public final class PathTransformList {
    public final ArrayList transforms;

    /**
     * Every variant creates an empty list, so the value passed does not change the result.
     */
    public PathTransformList(int variant) {
        switch (variant) {
            case 3:
                this.transforms = new ArrayList();
                return;
            case 4:
                this.transforms = new ArrayList();
                return;
            default:
                this.transforms = new ArrayList();
                return;
        }
    }

    /**
     * A null array gives an empty list. optJSONObject returns null for entries that are not JSON
     * objects, and those entries are skipped.
     */
    public PathTransformList(JSONArray array) {
        this.transforms = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject optJSONObject = array.optJSONObject(i);
                if (optJSONObject != null) {
                    this.transforms.add(new JsonEntry(optJSONObject));
                }
            }
        }
    }

    /**
     * Returns the factory of the first entry whose type equals cls or is a supertype of it, so
     * earlier entries win; it returns null if none match. With entries [Object to A, String to B],
     * findFactory(String.class) returns A, because Object is assignable from String.
     */
    public synchronized ResourceFactory findFactory(Class cls) {
        int size = this.transforms.size();
        for (int i = 0; i < size; i++) {
            FactoryEntry entry = (FactoryEntry) this.transforms.get(i);
            if (entry.type.isAssignableFrom(cls)) {
                return entry.factory;
            }
        }
        return null;
    }

    /**
     * Both branches first send transaction 2, then read the image list with transaction 3. Variant
     * 1 wraps each image in NativeImage; any other variant wraps each in NativeAdImageHolder.
     */
    public PathTransformList(GenericBinderProxy proxy, int variant) {
        switch (variant) {
            case 1:
                this.transforms = new ArrayList();
                try {
                    // never taken; lets the RemoteException handler compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    Parcel transactForReplyQuietly = proxy.transactForReplyQuietly(proxy.createRequest(), 2);
                    // The string reply is read and discarded, but the remote call still takes
                    // place.
                    transactForReplyQuietly.readString();
                    transactForReplyQuietly.recycle();
                } catch (RemoteException e) {
                    AdLogger.error("", e);
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    Parcel transactForReplyQuietly2 = proxy.transactForReplyQuietly(proxy.createRequest(), 3);
                    List readArrayList = transactForReplyQuietly2.readArrayList(ParcelUtil.classLoader);
                    transactForReplyQuietly2.recycle();
                    // Images are resolved by the local-or-proxy pattern used for image binders
                    // elsewhere; entries that do not resolve are dropped.
                    for (Object obj : readArrayList) {
                        NativeAdImage image;
                        if (obj instanceof IBinder) {
                            IBinder binder = (IBinder) obj;
                            int initFlag = DrawableNativeAdImage.INIT_FLAG;
                            if (binder != null) {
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
                            this.transforms.add(new NativeImage(image));
                        }
                    }
                } catch (RemoteException e) {
                    AdLogger.error("", e);
                }
                return;
            default:
                this.transforms = new ArrayList();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    Parcel transactForReplyQuietly = proxy.transactForReplyQuietly(proxy.createRequest(), 2);
                    transactForReplyQuietly.readString();
                    transactForReplyQuietly.recycle();
                } catch (RemoteException e) {
                    AdLogger.error("", e);
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    Parcel transactForReplyQuietly2 = proxy.transactForReplyQuietly(proxy.createRequest(), 3);
                    List readArrayList = transactForReplyQuietly2.readArrayList(ParcelUtil.classLoader);
                    transactForReplyQuietly2.recycle();
                    for (Object obj : readArrayList) {
                        NativeAdImage image;
                        if (obj instanceof IBinder) {
                            IBinder binder = (IBinder) obj;
                            if (binder != null) {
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
                            // NativeAdImageHolder reads the drawable, URI, scale, width and height
                            // at once, so each kept image costs five more binder calls here.
                            this.transforms.add(new NativeAdImageHolder(image));
                        }
                    }
                } catch (RemoteException e) {
                    AdLogger.error("", e);
                }
                return;
        }
    }

    /**
     * Walks the list from last to first and applies each visible trim to the path, skipping null
     * and hidden entries. Start and end are divided by 100 and offset by 360. For example, start
     * 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
     */
    public void applyTo(Path path) {
        ArrayList transforms = this.transforms;
        for (int size = transforms.size() - 1; size >= 0; size--) {
            TrimPath trim = (TrimPath) transforms.get(size);
            PathHelper helper = PathUtils.HELPER;
            if (trim != null && !trim.hidden) {
                PathUtils.applyTrim(path, trim.start.getValue() / 100.0f, trim.end.getValue() / 100.0f, trim.offset.getValue() / 360.0f);
            }
        }
    }
}
