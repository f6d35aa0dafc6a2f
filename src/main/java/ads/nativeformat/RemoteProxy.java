/*
 * Client side of a binder call. A subclass builds a request with createRequest, writes its
 * arguments and then passes the request to one transact method. Each transact method sends the
 * request synchronously with flag 0, checks the reply for a remote exception and recycles the
 * request parcel in a finally block. The Void variants also recycle the reply, while the others
 * hand it to the caller, who must read it and recycle it.
 */
package ads.nativeformat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
	public final int variant;
	public final IBinder remote;
	public final String descriptor;

	public RemoteProxy(IBinder remote, String descriptor, int variant) {
		this.variant = variant;
		this.remote = remote;
		this.descriptor = descriptor;
	}

	public final IBinder asBinder() {
		return this.remote;
	}

	public Parcel createRequest() {
		Parcel data = Parcel.obtain();
		// The token lets enforceInterface in RemoteStub.onTransact reject a request that was meant
		// for another interface.
		data.writeInterfaceToken(this.descriptor);
		return data;
	}

	/**
	 * On a RuntimeException the reply is recycled before the exception is rethrown, while a
	 * RemoteException passes through as a checked exception.
	 */
	public Parcel transactForReply(Parcel data, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();

		Parcel result;
		try {
			this.remote.transact(code, data, reply, 0);
			reply.readException();
			result = reply;
		} catch (RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}

		return result;
	}

	/**
	 * Follows the same steps as transactForReply, but any Throwable, RemoteException included,
	 * leaves through rethrowUnchecked, so callers need no throws clause.
	 */
	public Parcel transactForReplyQuietly(Parcel data, int code) {
		try {
			Parcel reply = Parcel.obtain();

			try {
				this.remote.transact(code, data, reply, 0);
				reply.readException();
			} catch (RuntimeException e) {
				reply.recycle();
				throw e;
			} finally {
				data.recycle();
			}

			return reply;
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	public Parcel transactForReplyStrict(Parcel data, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();

		Parcel result;
		try {
			this.remote.transact(code, data, reply, 0);
			reply.readException();
			result = reply;
		} catch (RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}

		return result;
	}

	public Parcel transactForReplyUnchecked(Parcel data, int code) {
		try {
			Parcel reply = Parcel.obtain();

			try {
				this.remote.transact(code, data, reply, 0);
				reply.readException();
			} catch (RuntimeException e) {
				reply.recycle();
				throw e;
			} finally {
				data.recycle();
			}

			return reply;
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Used when the call returns nothing, and both parcels are recycled whether the call succeeds
	 * or throws.
	 */
	public void transactVoid(Parcel data, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();

		try {
			this.remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			data.recycle();
			reply.recycle();
		}

	}

	public void transactVoidUnchecked(Parcel data, int code) {
		try {
			Parcel reply = Parcel.obtain();

			try {
				this.remote.transact(code, data, reply, 0);
				reply.readException();
			} finally {
				data.recycle();
				reply.recycle();
			}

		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	public Parcel createRequestPlain() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(this.descriptor);
		return data;
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
