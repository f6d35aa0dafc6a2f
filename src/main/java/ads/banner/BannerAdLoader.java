/*
 * Creates and runs a banner ad inside a host ViewGroup. loadAd builds an AdManager on its first
 * call, picking a search or banner creator from the format that createAdSize derives from adSizes.
 * It then installs listener wrappers, loads the manager and attaches its view to container. Every
 * call, first or later, sends a request built from the container's context. adSizes and adUnitId
 * must be set before the first loadAd, and setMediationListener works both before the manager
 * exists and after.
 */
package ads.banner;

import ads.nativeformat.AppEventListenerStub;
import ads.nativeformat.EventBus;
import ads.nativeformat.FeatureFlags;
import ads.nativeformat.MainThread;
import ads.nativeformat.RemoteLogger;
import ads.nativeformat.ThreadingFlags;
import app.ads.ListenerProxy;
import app.chat.store.ConversationRepository;
import wrapper.WrapperUtils;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BannerAdLoader {
    public final int mode;
    public final ViewGroup container;
    public adtypes.AdOptions adOptions;
    public adtypes.AdSize[] adSizes;
    public String adUnitId;
    /**
     * Read by loadAd when the manager is created and by setMediationListener afterwards; null
     * means no mediation listener is installed.
     */
    public com.google.ads.mediation.b_2 mediationListener;
    /**
     * Only loadAd's creation branch reads this, so assigning it after the manager exists does not
     * reach that manager.
     */
    public com.google.ads.mediation.b_2 adListener;
    /**
     * Null until the first loadAd; once set, later loadAd calls reuse it and skip all creation and
     * listener setup.
     */
    public AdManager bannerAd;
    /**
     * Passed only to BannerAdCreator, never to SearchAdCreator.
     */
    public final EventBus eventBus = new EventBus();
    public final ConversationRepository objectPool = new ConversationRepository(24);
    public final DynamiteCreator configurator;
    public final ListenerProxy listenerProxy;

    /**
     * mode is fixed at 0 here, so createAdSize never forces fluid for ads built through this
     * constructor.
     */
    public BannerAdLoader(ViewGroup container) {
        DynamiteCreator configurator = DynamiteCreator.adOverlayCreator;
        this.listenerProxy = new ListenerProxy(this);
        this.container = container;
        this.configurator = configurator;
        this.bannerAd = null;
        new AtomicBoolean(false);
        this.mode = 0;
    }

    /**
     * An INVALID entry anywhere in adSizes short-circuits to a config with format "invalid" and
     * zero sizes, whatever the mode. Otherwise AdSizeConfig computes the config from context and
     * sizes, and fluid is set true only when mode is 1. Example: a two-entry array whose second
     * entry is INVALID returns the invalid config after checking two entries.
     */
    public static AdSizeConfig createAdSize(Context context, adtypes.AdSize[] adSizes, int mode) {
        boolean fluid = false;
        for (adtypes.AdSize adSize : adSizes) {
            if (adSize.equals(adtypes.AdSize.INVALID)) {
                return new AdSizeConfig("invalid", 0, 0, false, 0, 0, null, 0 != 0, false, false, true, false, false, false, false);
            }
        }
        AdSizeConfig adSizeConfig = new AdSizeConfig(context, adSizes);
        adSizeConfig.fluid = (mode == 1) ? true : fluid;
        return adSizeConfig;
    }

    public final void loadAd(adrequest.AdRequest adRequest) {
        AdManager adManager;
        adManager = this.bannerAd;
        ViewGroup container = this.container;
        try {
            // A manager that already exists skips the checks, creation and listener wiring, so
            // those run once per loader.
            if (adManager != null) {
            } else {
                // Precondition for the first call only; once bannerAd exists, later calls never
                // reach this check.
                if (this.adSizes == null || this.adUnitId == null) {
                    throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
                }
                Context context = container.getContext();
                AdSizeConfig adSizeConfig = createAdSize(context, this.adSizes, this.mode);
                Object adInstance;
                // Only the "search_v2" format selects SearchAdCreator; every other format,
                // including "invalid", goes to BannerAdCreator.
                if ("search_v2".equals(adSizeConfig.format)) {
                    AdManagerFactory adManagerFactory = AdConfigHolder.config.adManagerFactory;
                    AdManagerFactory adManagerFactory2 = adManagerFactory;
                    String adUnitId = this.adUnitId;
                    SearchAdCreator creator$ = new SearchAdCreator(adManagerFactory2, context, adSizeConfig, adUnitId);
                    adInstance = creator$.createAd(context, false);
                } else {
                    AdManagerFactory adManagerFactory3 = AdConfigHolder.config.adManagerFactory;
                    AdManagerFactory adManagerFactory4 = adManagerFactory3;
                    String adUnitId2 = this.adUnitId;
                    EventBus eventBus = this.eventBus;
                    BannerAdCreator creator2 = new BannerAdCreator(adManagerFactory4, context, adSizeConfig, adUnitId2, eventBus);
                    adInstance = creator2.createAd(context, false);
                }
                AdManager friendlyManager = (AdManager) adInstance;
                // Stored before listeners are attached, so the view attachment below reads this
                // same manager.
                this.bannerAd = friendlyManager;
                AdListenerWrapper adListenerWrapper = new AdListenerWrapper(this.listenerProxy);
                friendlyManager.setAdListener(adListenerWrapper);
                com.google.ads.mediation.b_2 b_2 = this.mediationListener;
                com.google.ads.mediation.b_2 mediationListener = b_2;
                if (b_2 != null) {
                    MediationListenerWrapper mediationListenerWrapper = new MediationListenerWrapper(mediationListener);
                    friendlyManager.setMediationAdListener(mediationListenerWrapper);
                }
                com.google.ads.mediation.b_2 b_22 = this.adListener;
                com.google.ads.mediation.b_2 appEventListener = b_22;
                if (b_22 != null) {
                    AppEventListenerStub appEventListenerStub = new AppEventListenerStub(appEventListener);
                    friendlyManager.setAppEventListener(appEventListenerStub);
                }
                NoOpAdCallback noOpAdCallback = new NoOpAdCallback();
                friendlyManager.setOnPaidEventListener(noOpAdCallback);
                friendlyManager.load();
                AdManager ad = this.bannerAd;
                if (ad != null) {
                    try {
                        wrapper.ViewWrapper adViewWrapper2 = ad.getAdView();
                        if (adViewWrapper2 != null) {
                            // The view is posted to the main thread only when both the
                            // background-load flag and the overlay flag are true; if either is
                            // false it is added to container on the calling thread.
                            if (!((Boolean) ThreadingFlags.bannerLoadBgThread.getValue()) || !((Boolean) AdsGlobals.globals.flagReader.readFlag(FeatureFlags.overlayFlag))) {
                                container.addView((View) WrapperUtils.unwrap(adViewWrapper2));
                            } else {
                                MainThread.handler.post(new runnables.AddViewTask(7, this, adViewWrapper2));
                            }
                        }
                    } catch (RemoteException remoteException) {
                        RemoteException remoteException2 = remoteException;
                        RemoteLogger.logError((RemoteException) remoteException2);
                    }
                }
            }
            // Reached on every call, with a manager that was either just created or reused.
            AdManager adManager2 = this.bannerAd;
            AdManager adManager3 = adManager2;
            if (adManager2 == null) {
                throw null;
            }
            AdManager adManager4 = adManager3;
            Context context3 = this.container.getContext();
            adManager4.sendRequest(DynamiteCreator.buildRequest(context3, adRequest));
        } catch (RemoteException e) {
            RemoteException remoteException3 = e;
            RemoteLogger.logError(remoteException3);
        }
    }

    /**
     * Stores the listener so a later loadAd installs it, and applies it at once if the manager
     * already exists.
     */
    public final void setMediationListener(com.google.ads.mediation.b_2 listener) {
        try {
            this.mediationListener = listener;
            AdManager adManager = this.bannerAd;
            AdManager adManager2 = adManager;
            if (adManager != null) {
                // A null listener passes null to the manager instead of a wrapper.
                adManager2.setMediationAdListener(listener != null ? new MediationListenerWrapper(listener) : null);
            }
        } catch (RemoteException e) {
            RemoteException remoteException = e;
            RemoteLogger.logError(remoteException);
        }
    }
}
