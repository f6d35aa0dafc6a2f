/*
 * Callbacks sent to a mediation adapter listener. The number in each method's name is the binder
 * transaction code MediationListenerProxy sends for it.
 */
package ads.nativeformat;

import ads.banner.ParcelableData;
import android.os.IInterface;
import android.os.RemoteException;

public interface MediationListener extends IInterface {
	void notifyEvent1() throws RemoteException;

	void notifyEvent2() throws RemoteException;

	void notifyEvent3(int value) throws RemoteException;

	void notifyEvent5() throws RemoteException;

	void notifyEvent6() throws RemoteException;

	void notifyEvent8() throws RemoteException;

	void notifyEvent9(String key, String value) throws RemoteException;

	void notifyEvent10(AdInfo info, String value) throws RemoteException;

	/**
	 * On the wire the int is written before the message, which is the reverse of the parameter
	 * order.
	 */
	void notifyEvent22(String message, int value) throws RemoteException;

	void notifyEvent23(ParcelableData value) throws RemoteException;
}
