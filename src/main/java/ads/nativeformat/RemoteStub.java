/*
 * Server side of a binder interface. The constructor registers this object under a descriptor, and
 * onTransact checks the token of each incoming request before passing the code to the subclass's
 * onTransactCode.
 */
package ads.nativeformat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
	public RemoteStub(String descriptor) {
		// Registering lets queryLocalInterface on this binder return this object within the same
		// process, which skips parceling.
		this.attachInterface(this, descriptor);
	}

	public IBinder asBinder() {
		return this;
	}

	public abstract boolean onTransactCode(int code, Parcel data, Parcel reply) throws RemoteException;

	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes above the last user call code are handled by Binder itself.
		if (code > 16777215) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			data.enforceInterface(this.getInterfaceDescriptor());
		}

		return this.onTransactCode(code, data, reply);
	}
}
