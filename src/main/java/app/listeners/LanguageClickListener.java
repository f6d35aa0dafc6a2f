/*
 * Handles clicks for LanguageActivity: kind 0 acts as back, and any other kind confirms the chosen
 * language. Confirming first marks the language screen as shown. It then applies a non-empty
 * selection to the resources and the view model, and restarts the flow. Opened from settings, it
 * goes to MainActivity and finishes itself; otherwise it goes to SplashActivity and finishes every
 * activity in the affinity.
 */
package app.listeners;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.talsania.chatgpt.ui.activity.LanguageActivity;
import com.talsania.chatgpt.ui.activity.MainActivity;
import com.talsania.chatgpt.ui.activity.SplashActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {

    public final int kind;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int kind) {
        this.kind = kind;
        activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity languageActivity = activity;
        switch (kind) {
            case 0: {
                int requestCode = LanguageActivity.REQUEST_CODE;
                languageActivity.onBackPressed();
                return;
            }
            default: {
                int requestCode = LanguageActivity.REQUEST_CODE;
                // The flag is written only when it is not already set, so repeated confirmations
                // cause no extra write.
                if (!languageActivity.getViewModel().preferencesRepository.getFlag("IS_LANGUAGE_SCREEN_SHOWN")) {
                    languageActivity.getViewModel().preferencesRepository.localPreferences.putBoolean("IS_LANGUAGE_SCREEN_SHOWN", true);
                }
                if (languageActivity.fromSettings) {
                    int languageLength = languageActivity.selectedLanguage.length();
                    // An empty selection skips the locale change and keeps the current language,
                    // but navigation still happens below.
                    if (languageLength > 0) {
                        String language = languageActivity.selectedLanguage;
                        Intrinsics.checkNotNullParameter(language, "language");
                        // The Locale constructor takes the whole selection as the language part.
                        // attachBaseContext, by contrast, parses a full language tag.
                        Locale locale = new Locale(language);
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration(languageActivity.getResources().getConfiguration());
                        configuration.setLocale(locale);
                        // updateConfiguration changes this activity's resources in place, then
                        // setLanguage hands the selection to the view model.
                        languageActivity.getResources().updateConfiguration(configuration, languageActivity.getResources().getDisplayMetrics());
                        languageActivity.getViewModel().setLanguage(languageActivity.selectedLanguage);
                    }
                    Intent intent = new Intent(languageActivity, MainActivity.class);
                    intent.setFlags(268468224);
                    languageActivity.startActivity(intent);
                    languageActivity.finish();
                } else {
                    int languageLength = languageActivity.selectedLanguage.length();
                    if (languageLength > 0) {
                        String language = languageActivity.selectedLanguage;
                        Intrinsics.checkNotNullParameter(language, "language");
                        Locale locale = new Locale(language);
                        Locale.setDefault(locale);
                        Configuration configuration = new Configuration(languageActivity.getResources().getConfiguration());
                        configuration.setLocale(locale);
                        languageActivity.getResources().updateConfiguration(configuration, languageActivity.getResources().getDisplayMetrics());
                        languageActivity.getViewModel().setLanguage(languageActivity.selectedLanguage);
                    }
                    // Both paths use the same intent flags, so only the target activity and the
                    // way this screen finishes differ.
                    Intent intent = new Intent(languageActivity, SplashActivity.class);
                    intent.setFlags(268468224);
                    languageActivity.startActivity(intent);
                    // finishAffinity also closes activities below this one in the same task
                    // affinity, not just this screen.
                    languageActivity.finishAffinity();
                }
                return;
            }
        }
    }
}
