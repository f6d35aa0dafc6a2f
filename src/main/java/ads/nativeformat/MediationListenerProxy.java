/*
 * Sends each MediationListener callback across a binder as a synchronous transaction. Every method
 * obtains a request carrying the interface descriptor, writes its arguments and calls
 * transactVoidUnchecked with the code named in the method. That call recycles both parcels and
 * rethrows failures, including RemoteException, without declaring them.
 */
package ads.nativeformat;

import ads.banner.ParcelableData;
import android.os.IBinder;
import android.os.Parcel;

public final class MediationListenerProxy extends RemoteProxy implements MediationListener {
	public MediationListenerProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
	}

	@Override
	public final void notifyEvent6() {
		Parcel data = this.createRequest();
		this.transactVoidUnchecked(data, 6);
	}

	@Override
	public final void notifyEvent23(ParcelableData value) {
		Parcel data = this.createRequest();
		ParcelWriter.writeParcelable(data, value);
		this.transactVoidUnchecked(data, 23);
	}

	@Override
	public final void notifyEvent8() {
		Parcel data = this.createRequest();
		this.transactVoidUnchecked(data, 8);
	}

	@Override
	public final void notifyEvent9(String key, String value) {
		Parcel data = this.createRequest();
		// Key goes first and value second, and the receiver must read the two strings in this same
		// order.
		data.writeString(key);
		data.writeString(value);
		this.transactVoidUnchecked(data, 9);
	}

	@Override
	public final void notifyEvent1() {
		Parcel data = this.createRequest();
		this.transactVoidUnchecked(data, 1);
	}

	@Override
	public final void notifyEvent5() {
		Parcel data = this.createRequest();
		this.transactVoidUnchecked(data, 5);
	}

	@Override
	public final void notifyEvent3(int value) {
		Parcel data = this.createRequest();
		data.writeInt(value);
		this.transactVoidUnchecked(data, 3);
	}

	@Override
	public final void notifyEvent22(String message, int value) {
		Parcel data = this.createRequest();
		// The int goes before the string, so for a call with message "m" and value 5 the receiver
		// reads 5 first and then "m".
		data.writeInt(value);
		data.writeString(message);
		this.transactVoidUnchecked(data, 22);
	}

	@Override
	public final void notifyEvent2() {
		Parcel data = this.createRequest();
		this.transactVoidUnchecked(data, 2);
	}

	@Override
	public final void notifyEvent10(AdInfo info, String value) {
		Parcel data = this.createRequest();
		// The AdInfo is written through writeInterfaceValue and the string follows it, so both
		// must be read in that order.
		ParcelWriter.writeInterfaceValue(data, info);
		data.writeString(value);
		this.transactVoidUnchecked(data, 10);
	}
}
