/*
 * Binder receiver for a video controller that only stores and returns lifecycle callbacks. Code 8
 * sets the callbacks and code 11 returns them. The other codes from 1 to 13 throw RemoteException,
 * and unknown codes return false so the request goes unhandled. The callbacks field is written and
 * read under lock, both by binder calls and by setLifecycleCallbacks.
 */
package ads.nativeformat;

import ads.banner.IVideoController;
import ads.banner.VideoLifecycleCallbacks;
import ads.banner.VideoLifecycleCallbacksProxy;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class VideoControllerStub extends RemoteStub implements IVideoController {

	public static final int DEFAULT_CODE = 0;
	/**
	 * Guards lifecycleCallbacks so that the write in code 8 and the read in code 11 do not
	 * interleave.
	 */
	public final Object lock = new Object();
	public volatile VideoLifecycleCallbacks lifecycleCallbacks;

	public VideoControllerStub() {
		super("com.google.android.gms.ads.internal.client.IVideoController");
	}

	@Override
	public final boolean onTransactCode(int code, Parcel data, Parcel reply) throws RemoteException {
		switch (code) {
			case 1:
				throw new RemoteException();
			case 2:
				throw new RemoteException();
			case 3: {
				// Reads the shared class loader; the value itself is not used.
				ClassLoader loader = ParcelWriter.classLoader;
				data.readInt();
				ParcelWriter.enforceNoData(data);
				throw new RemoteException();
			}
			case 4:
				throw new RemoteException();
			case 5:
				throw new RemoteException();
			case 6:
				throw new RemoteException();
			case 7:
				throw new RemoteException();
			case 8: {
				IBinder binder = data.readStrongBinder();
				VideoLifecycleCallbacks callbacks;
				// A null binder clears the stored callbacks.
				if (binder == null) {
					callbacks = null;
				} else {
					// In the same process the binder's local object is used directly, and
					// otherwise calls go through a proxy tagged with the same descriptor.
					IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
					callbacks = local instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) local
							: new VideoLifecycleCallbacksProxy(binder,
							"com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
				}
				ParcelWriter.enforceNoData(data);
				this.setLifecycleCallbacks(callbacks);
				reply.writeNoException();
				return true;
			}
			case 9:
				throw new RemoteException();
			case 10:
				throw new RemoteException();
			case 11: {
				VideoLifecycleCallbacks callbacks;
				synchronized (this.lock) {
					callbacks = this.lifecycleCallbacks;
				}
				// The no-exception header is written first so that the caller's readException
				// succeeds before it reads the callbacks binder.
				reply.writeNoException();
				ParcelWriter.writeInterfaceValue(reply, callbacks);
				return true;
			}
			case 12:
				throw new RemoteException();
			case 13:
				throw new RemoteException();
			default:
				return false;
		}
	}

	@Override
	public final void setLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) {
		synchronized (this.lock) {
			this.lifecycleCallbacks = videoLifecycleCallbacks;
		}
	}
}
