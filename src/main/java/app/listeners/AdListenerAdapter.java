package app.listeners;

import ads.nativeformat.AdapterListenerHolder;
import ads.nativeformat.MediationListener;
import ads.nativeformat.RemoteLogger;

import threading.MainThreadChecker;
import report.AppLogger;
import mediation.AdRequestHolder;
import aderror.AdError;
import adcallback.ParcelUtils;

import android.os.RemoteException;
import android.util.Log;

import com.talsania.chatgpt.ui.activity.SplashActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * Tag 0 wraps a SplashActivity, tag 1 forwards ad events to a mediation listener held by the
 * AdRequestHolder.
 */
public final class AdListenerAdapter
extends ParcelUtils {
    public final int tag;
    public final Object target;

    public AdListenerAdapter(SplashActivity splashActivity) {
        this.tag = 0;
        this.target = splashActivity;
    }

    /**
     * The adapter argument is not kept; only the request holder is stored.
     */
    public AdListenerAdapter(AbstractAdViewAdapter adapter, AdRequestHolder adRequestHolder) {
        this.tag = 1;
        this.target = adRequestHolder;
    }

    @Override
    public final void onAdClosed() {
        Object object = this.target;
        switch (this.tag) {
            default: {
                AdapterListenerHolder adapterListenerHolder = (AdapterListenerHolder)((AdRequestHolder)object);
                adapterListenerHolder.getClass();
                // Forwarding must happen on the main thread; the check runs before the callback is
                // logged or sent.
                MainThreadChecker.check("#008 Must be called on the main UI thread.");
                RemoteLogger.log("Adapter called onAdClosed.");
                try {
                    // lets the RemoteException handler compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((MediationListener)adapterListenerHolder.listener).onAdClosed();
                    return;
                }
                catch (RemoteException remoteException) {
                    // A RemoteException from the listener is logged and not rethrown, so the ad
                    // flow carries on.
                    RemoteLogger.logException(remoteException);
                    return;
                }
            }
            case 0: 
        }
        // Closing the splash ad moves the splash screen to its next screen.
        int n = SplashActivity.START_VALUE;
        ((SplashActivity)object).navigateNext();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.tag) {
            default: {
                Log.e((String)((SplashActivity)this.target).tag, (String)("onAdFailedToShowFullScreenContent: " + (String)adError.message));
                return;
            }
            case 1: 
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.tag) {
            default: {
                SplashActivity splashActivity = (SplashActivity)this.target;
                Log.e((String)splashActivity.tag, (String)"onAdImpression called");
                // Marks that navigation may proceed once the ad has been seen.
                splashActivity.shouldNavigate = true;
                return;
            }
            case 1: 
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.tag) {
            default: {
                AdapterListenerHolder adapterListenerHolder = (AdapterListenerHolder)((AdRequestHolder)this.target);
                adapterListenerHolder.getClass();
                MainThreadChecker.check("#008 Must be called on the main UI thread.");
                RemoteLogger.log("Adapter called onAdOpened.");
                try {
                    // lets the RemoteException handler compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((MediationListener)adapterListenerHolder.listener).onAdOpened();
                    return;
                }
                catch (RemoteException remoteException) {
                    RemoteLogger.logException(remoteException);
                    return;
                }
            }
            case 0: 
        }
        // For tag 0 opening the ad only records an analytics event.
        AppLogger.logEvent((SplashActivity)this.target, "splash_inter_ad_shown", new String[0]);
    }
}
