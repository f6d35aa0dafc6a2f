/*
 * Boolean flag definitions for running ad loader, banner and interstitial operations on a
 * background thread, built once at class initialization.
 */
package ads.nativeformat;

import config.FlagDefinition;

public abstract class ThreadingFlags {
    public static final FlagDefinition adLoaderLoadBgThread;
    public static final FlagDefinition bannerDestroyBgThread;
    public static final FlagDefinition bannerLoadBgThread;
    public static final FlagDefinition bannerPauseBgThread;
    public static final FlagDefinition bannerResumeBgThread;
    public static final FlagDefinition interstitialLoadOnBgThread;

    static {
        // Ad loader, banner load and interstitial load default to true.
        FlagDefinition adLoaderFlag = FlagDefinition.booleanFlag("gads:adloader_load_bg_thread", true);
        adLoaderLoadBgThread = adLoaderFlag;
        // Banner destroy, pause and resume default to false, so of the six flags only the three
        // load flags start enabled.
        FlagDefinition bannerDestroyFlag = FlagDefinition.booleanFlag("gads:banner_destroy_bg_thread", false);
        bannerDestroyBgThread = bannerDestroyFlag;
        FlagDefinition bannerLoadFlag = FlagDefinition.booleanFlag("gads:banner_load_bg_thread", true);
        bannerLoadBgThread = bannerLoadFlag;
        FlagDefinition bannerPauseFlag = FlagDefinition.booleanFlag("gads:banner_pause_bg_thread", false);
        bannerPauseBgThread = bannerPauseFlag;
        FlagDefinition bannerResumeFlag = FlagDefinition.booleanFlag("gads:banner_resume_bg_thread", false);
        bannerResumeBgThread = bannerResumeFlag;
        FlagDefinition interstitialLoadFlag = FlagDefinition.booleanFlag("gads:interstitial_load_on_bg_thread", true);
        interstitialLoadOnBgThread = interstitialLoadFlag;
    }
}
