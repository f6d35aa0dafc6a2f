package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.listeners.ScreenCallback;

/**
 * Root of the per-screen wiring: holds the application component and the repository module so
 * screen-level objects can draw from both.
 */
public final class AppViewModelModule implements ScreenCallback {
    public final AppViewModelModule self;

    public final AppComponent appComponent;

    public final RepositoryModule repositoryModule;

    public AppViewModelModule(AppComponent appComponent, RepositoryModule repositoryModule) {
        // The self reference lets generated providers reach this instance after construction.
        self = this;
        this.appComponent = appComponent;
        this.repositoryModule = repositoryModule;
    }

    /**
     * Returns the keys of the view models available here; each key is a class name, and its
     * position is the view model's id in BindingProvider.
     */
    public final Map createViewModelMap() {
        Boolean valueOf = Boolean.TRUE;
        Map entries = new LinkedHashMap();
        entries.put("app.chat.ChatViewModel", valueOf);
        entries.put("app.chat.UserState", valueOf);
        entries.put("app.chat.ImageViewModel", valueOf);
        entries.put("app.chat.MainViewModel", valueOf);
        entries.put("Z2.u", valueOf);
        entries.put("app.chat.SettingsViewModel", valueOf);
        entries.put("app.chat.SplashViewModel", valueOf);
        entries.put("app.chat.SubscriptionViewModel", valueOf);
        // An empty map becomes the shared empty map; otherwise callers get a read-only view, so
        // the key set cannot change after return.
        Map map = entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
        return map;
    }

    /**
     * Wraps the default factory so that the view models listed above can be created; the default
     * factory stays the fallback for the others.
     */
    public final ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory base) {
        ArrayList keys = new ArrayList(createViewModelMap().keySet());
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                int id = keys.indexOf(modelClass.getName());
                return id < 0 ? base.create(modelClass) : (T) new BindingProvider(appComponent, id, 1).get();
            }
        };
    }
}
