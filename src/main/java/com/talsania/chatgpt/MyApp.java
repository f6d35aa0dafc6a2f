/*
 * Builds the dependency component once per process in onCreate. It keeps interstitial, banner and
 * native ads on the Application, so one screen can store an ad and another can read it later.
 */
package com.talsania.chatgpt;

import android.app.Application;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import app.di.AppComponent;
import appcontext.AppContextModule;

/**
 * The Application: builds the app's one component and holds the ads shared between screens.
 */
public class MyApp extends Application {
    public AppComponent component;
    /**
     * Each ad is null until its setter is called.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAdView;
    private NativeAd nativeAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until onCreate runs, so code that runs earlier in the process cannot reach it.
        component = new AppComponent(new AppContextModule(this));
    }

    public InterstitialAd getInterstitialAd() { return interstitialAd; }

    public void setInterstitialAd(InterstitialAd interstitialAd) { this.interstitialAd = interstitialAd; }

    public AdView getBannerAdView() { return bannerAdView; }

    public void setBannerAdView(AdView bannerAdView) { this.bannerAdView = bannerAdView; }

    public NativeAd getNativeAd() { return nativeAd; }

    public void setNativeAd(NativeAd nativeAd) { this.nativeAd = nativeAd; }
}
