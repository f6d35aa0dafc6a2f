/*
 * Receives the app-event binder call and passes it on to a mediation listener. RemoteStub checks
 * the interface token and hands code 1 here, which forwards a key and a value string to
 * notifyEvent9 on the listener reached through adapterHolder.
 */
package ads.nativeformat;

import ads.banner.IAppEventListener;
import ads.common.ThreadChecks;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppEventListenerStub extends RemoteStub implements IAppEventListener {

	public static final int DEFAULT_ID = 0;
	public final com.google.ads.mediation.b_2 adapterHolder;

	public AppEventListenerStub(com.google.ads.mediation.b_2 adapterHolder) {
		super("com.google.android.gms.ads.internal.client.IAppEventListener");
		this.adapterHolder = adapterHolder;
	}

	@Override
	public final boolean onTransactCode(int transactionId, Parcel dataPacket, Parcel replyPacket) {
		switch (transactionId) {
			case 1:
				// The two strings are read in the order the sender wrote them, key first and then
				// value.
				String key = dataPacket.readString();
				String value = dataPacket.readString();
				ParcelWriter.enforceNoData(dataPacket);
				AdapterListenerHolder holder = (AdapterListenerHolder) this.adapterHolder.a;
				ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
				AdLogger.log("Adapter called onAppEvent.");
				// A RemoteException from the listener is only logged, so the caller still receives
				// a success reply.
				try {
					((MediationListener) holder.listener).notifyEvent9(key, value);
				} catch (RemoteException e) {
					AdLogger.logException(e);
				}
				replyPacket.writeNoException();
				return true;
			default:
				return false;
		}
	}
}
