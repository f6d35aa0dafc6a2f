package app.chat;

import androidx.lifecycle.ViewModel;

import app.prefs.PreferenceEditor;
import app.prefs.RepositoryHolder;

/**
 * The main screen's view model: the user flags and the repository with the local preferences.
 */
public final class MainViewModel extends ViewModel {
    public final PreferenceEditor userPrefs;

    public final RepositoryHolder repository;

    /**
     * Both dependencies are stored as given. Nothing here checks them for null.
     */
    public MainViewModel(PreferenceEditor userPrefs, RepositoryHolder repository) {
        this.userPrefs = userPrefs;
        this.repository = repository;
    }
}
