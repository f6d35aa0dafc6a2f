package app.chat;

import androidx.lifecycle.ViewModel;

import app.chat.store.ChatDataHelper;
import app.prefs.PreferencesManager;

/**
 * The splash screen's view model: the app preferences and the chat repository.
 */
public final class SplashViewModel extends ViewModel {
    public final PreferencesManager preferences;

    public final ChatDataHelper dependencies;

    /**
     * Both dependencies are held as given, with no null checks.
     */
    public SplashViewModel(PreferencesManager preferences, ChatDataHelper dependencies) {
        this.preferences = preferences;
        this.dependencies = dependencies;
    }
}
