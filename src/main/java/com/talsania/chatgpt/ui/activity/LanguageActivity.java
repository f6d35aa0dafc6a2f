/*
 * Shows the language picker. onCreate inflates the layout, reads the saved language and fills the
 * list with 17 language codes in a fixed order. It then wires the back and done buttons, and
 * either places the shared native ad in the ad frame or runs the no-ad action. The settings view
 * model is created on the first getViewModel call and reused after that. Back is routed through
 * the ads manager's interstitial.
 */
package com.talsania.chatgpt.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talsania.chatgpt.MyApp;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Reflection;

import app.ads.AdManager;
import app.chat.SettingsViewModel;
import app.chat.ui.HistoryLanguageAdapter;
import app.listeners.ActivityLambda;
import app.listeners.ChatActionHandler;
import app.listeners.InjectingActivity;
import app.listeners.LanguageActivityAction;
import app.listeners.LanguageClickListener;
import databinding.ActivityLanguageBinding;

/** The language screen: pick one of the flagged languages, done saves and applies it. */
public final class LanguageActivity extends InjectingActivity {
    public static int REQUEST_CODE;
    public ActivityLanguageBinding binding;
    public String selectedLanguage = "";
    public boolean fromSettings;
    public AdManager adsManager;
    public final ViewModelLazy viewModelLazy;

    public LanguageActivity() {
        super(1);
        // ViewModelLazy takes the store, factory and extras producers in that order, here
        // ActivityLambda kinds 4, 3 and 5.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ActivityLambda(this, 4), new ActivityLambda(this, 3), new ActivityLambda(this, 5));
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The first-run path (after the paywall) marks its intent; the settings row does not.
        fromSettings = !getIntent().getBooleanExtra("isFromSubActivity", false);
        // Empty when no language has been saved yet.
        String current = getViewModel().preferencesRepository.localPreferences.preferenceEditor.getPreferences().getString("CURRENT_LANGUAGE", "");
        ArrayList languages = new ArrayList(Arrays.asList("en", "ar", "bn", "de", "es", "fr", "hi", "id", "it", "ja", "ko", "ms", "nl", "pt", "ru", "tr", "zh"));
        binding.languageList.setLayoutManager(new LinearLayoutManager(this));
        binding.languageList.setAdapter(new HistoryLanguageAdapter(languages, current, new ChatActionHandler(1, this)));
        binding.backButton.setOnClickListener(new LanguageClickListener(this, 0));
        binding.doneButton.setOnClickListener(new LanguageClickListener(this, 1));
        NativeAd nativeAd = ((MyApp) getApplication()).getNativeAd();
        // The ad shown is the one already stored on MyApp, and nothing is loaded here. A premium
        // user never gets it, even when one is stored.
        if (nativeAd == null || getViewModel().preferencesRepository.getFlag("isPremiumUser")) {
            new LanguageActivityAction(this, 4).invoke();
        } else {
            NativeAdView adView = new NativeAdView(this);
            adView.setNativeAd(nativeAd);
            binding.adFrame.addView(adView);
            new LanguageActivityAction(this, 3).invoke();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends on the three actions.
        // adsManager must be non-null by this point.
        adsManager.showInterstitial(this, "language_back_click", new LanguageActivityAction(this, 0), new LanguageActivityAction(this, 1), new LanguageActivityAction(this, 2));
    }
}
