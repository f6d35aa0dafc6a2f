/*
 * Robolectric tests of the settings and language screens: each builds a fresh activity, clicks
 * real views by id, then checks the shared preferences, the applied locale or the intent that the
 * activity's shadow recorded.
 */
package com.talsania.chatgpt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.talsania.chatgpt.R;

import java.util.Locale;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageTest {
    /**
     * Uses the same preference file name as the app, so the assertions read what the activities
     * wrote.
     */
    private static SharedPreferences prefs() {
        Context context = ApplicationProvider.getApplicationContext();
        return context.getSharedPreferences(context.getString(R.string.shared_pref_name), Context.MODE_PRIVATE);
    }

    @Test
    public void voiceSwitchFlipsVoicePreference() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.voiceSwitch).performClick();
        // Here and below, the default is the opposite of the expected value, so a key that was
        // never written fails the check.
        assertFalse(prefs().getBoolean("is_voice_enabled", true));
        settings.findViewById(R.id.voiceSwitch).performClick();
        assertTrue(prefs().getBoolean("is_voice_enabled", false));
    }

    @Test
    public void shareStartsChooserWithAppLink() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.settingShare).performClick();
        // Takes the oldest intent the shadow recorded instead of launching it; this is null if the
        // click started nothing.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.talsania.chatgpt"));
    }

    @Test
    public void withNoSavedLanguageTheDeviceLanguageApplies() {
        // With no CURRENT_LANGUAGE saved, the screen is expected to take this JVM default.
        Locale.setDefault(Locale.US);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("en", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void languageChosenFromSettingsIsSavedAppliedAndReturnsToMain() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.settingLanguage).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        RecyclerView list = language.findViewById(R.id.languageList);
        // View holders exist only after measure and layout; without them the lookup below gives
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        // Row 3 is expected to be German, as the de checks below show.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        language.findViewById(R.id.languageDone).performClick();
        // Runs the work that the done click posted to the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de", prefs().getString("CURRENT_LANGUAGE", ""));
        assertEquals("de", Locale.getDefault().getLanguage());
        Intent next = shadowOf(language).getNextStartedActivity();
        // MainActivity is matched by class name within the same package.
        assertEquals(LanguageActivity.class.getPackage().getName() + ".MainActivity", next.getComponent().getClassName());
    }
}
