/*
 * Gives settings screens a way to store the chosen language: setLanguage walks from
 * PreferencesManager to LocalPreferences to PreferenceEditor and writes the value into its
 * SharedPreferences under CURRENT_LANGUAGE.
 */
package app.chat;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.prefs.PreferencesManager;
import app.prefs.RepositoryHolder;
import app.prefs.LocalPreferences;
import app.prefs.PreferenceEditor;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {

    public final RepositoryHolder remoteConfigRepository;

    public final PreferencesManager preferencesRepository;

    public SettingsViewModel(PreferencesManager preferencesManager, RepositoryHolder repositoryHolder) {
        // The null checks report the field names, not the parameter names.
        Intrinsics.checkNotNullParameter(repositoryHolder, "remoteConfigRepository");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesRepository");
        this.remoteConfigRepository = repositoryHolder;
        this.preferencesRepository = preferencesManager;

    }

    public final void setLanguage(String language) {
        // The null check names the argument "value"; an empty string is accepted and stored as is.
        Intrinsics.checkNotNullParameter(language, "value");
        PreferencesManager preferencesManager = this.preferencesRepository;
        preferencesManager.getClass();
        LocalPreferences localPreferences = preferencesManager.localPreferences;
        localPreferences.getClass();

        PreferenceEditor preferenceEditor = (PreferenceEditor) localPreferences.preferenceEditor;
        preferenceEditor.getClass();
        SharedPreferences.Editor editorEdit = preferenceEditor.getPreferences().edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "edit(...)");
        SharedPreferences.Editor editorPutString = editorEdit.putString("CURRENT_LANGUAGE", language);
        // apply queues the write and returns at once, so a read right after sees the new value in
        // memory while the disk write may still be pending.
        editorPutString.apply();
    }
}
