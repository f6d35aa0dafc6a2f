/*
 * Shows the settings screen. onCreate inflates the layout and sets the voice switch from the saved
 * is_voice_enabled flag, which is on when never saved. It gives each row a SettingsClickListener
 * whose kind is that row's index in one array. The settings view model is created lazily and
 * reused, back goes through the ads manager's interstitial, and sendFeedbackEmail opens a mail
 * app.
 */
package com.talsania.chatgpt.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.ump.UserMessagingPlatform;
import com.talsania.chatgpt.R;

import kotlin.jvm.internal.Reflection;

import app.ads.AdManager;
import app.chat.SettingsViewModel;
import app.listeners.ActivityLambda;
import app.listeners.InjectingActivity;
import app.listeners.SettingsAction;
import app.listeners.SettingsClickListener;
import bindings.SettingBinding;

/** The settings screen; each row runs one SettingsClickListener kind. */
public final class SettingActivity extends InjectingActivity {
    public static int TAG;
    public static int REQUEST_CODE;
    public SettingBinding binding;
    // The consent (UMP) entry point the privacy options form is shown through.
    public final Object consentManager = UserMessagingPlatform.class;
    public AdManager adsManager;
    public final ViewModelLazy viewModelLazy;

    public SettingActivity() {
        super(3);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ActivityLambda(this, 10), new ActivityLambda(this, 9), new ActivityLambda(this, 11));
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ((SwitchCompat) binding.voiceSwitch).setChecked(getViewModel().preferencesRepository.localPreferences.preferenceEditor.getPreferences().getBoolean("is_voice_enabled", true));
        // Row ids in SettingsClickListener kind order (8 is back, the last kind opens the language screen).
        int[] rows = {R.id.settingManage, R.id.settingPremium, R.id.voiceSwitch, R.id.settingShare, R.id.settingRate, R.id.settingPrivacy, R.id.settingFeedback, R.id.settingConsent, R.id.settingBack, R.id.settingLanguage};
        // The listener kind is the array index, so rows[2], the voice switch, runs kind 2.
        // Reordering the array changes which action a row runs, and an id missing from the layout
        // throws NullPointerException here.
        for (int kind = 0; kind < rows.length; kind++) {
            findViewById(rows[kind]).setOnClickListener(new SettingsClickListener(this, kind));
        }
    }

    @Override
    public void onBackPressed() {
        // As on the language screen, back does not call super.onBackPressed; the three
        // SettingsAction callbacks decide what follows.
        adsManager.showInterstitial(this, "setting_back_click", new SettingsAction(this, 0), new SettingsAction(this, 1), new SettingsAction(this, 2));
    }

    public final void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.setting_feedback_mail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(2131886130));
        // ACTION_SENDTO with a mailto URI matches only email apps. When none is installed,
        // startActivity throws ActivityNotFoundException, which is caught here, so the tap does
        // nothing.
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }
}
