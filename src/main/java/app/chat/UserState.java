package app.chat;

import androidx.lifecycle.ViewModel;

import app.prefs.PreferenceEditor;

/**
 * The home tab's view model, shared with the activity: the user flags.
 */
public final class UserState extends ViewModel {
    public final PreferenceEditor preferences;

    /**
     * The editor is stored as given and never replaced.
     */
    public UserState(PreferenceEditor preferences) {
        this.preferences = preferences;
    }
}
