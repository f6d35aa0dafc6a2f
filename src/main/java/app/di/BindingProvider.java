/*
 * Builds one object per request for AppComponent, chosen by two numbers: switchId picks the group,
 * shared objects for 0 and view models for anything else, and providerId picks the case within
 * that group. Every get() constructs afresh. Caching comes only from the DoubleCheck wrappers that
 * AppComponent puts around its switch-0 providers, so shared objects are built once per component
 * while view models are new on every call. Dependencies are pulled back through the component's
 * fields and create methods, so a view model's get() can trigger the first construction of the
 * database, preferences or Retrofit service it needs.
 */
package app.di;

import app.ads.AdManager;
import app.chat.SettingsViewModel;
import app.chat.SplashViewModel;
import app.chat.ChatViewModel;
import app.bridge.BillingController;
import app.support.DelegatingHandler;
import app.chat.SubscriptionViewModel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import api.ChatApi;

import kotlin.jvm.internal.Intrinsics;

import com.talsania.chatgpt.MyApp;
import com.talsania.chatgpt.data.local.db.AppDatabase;

import app.chat.store.ChatDataHelper;

import dagger.internal.Preconditions;

import kotlin.Lazy;

import app.chat3.ChatDbMigration;
import app.chat3.ServiceHolder;

import app.prefs.PreferenceEditor;

import retrofit2.Retrofit;

import app.prefs.LocalPreferences;

import app.prefs.PreferencesManager;
import app.prefs.RepositoryHolder;

public final class BindingProvider implements javax.inject.Provider {
    public final int switchId;

    public final AppComponent component;

    public final int providerId;

    /**
     * The numbers are not checked here; an unknown providerId shows up only when get() reaches a
     * default branch and throws AssertionError carrying that id.
     */
    public BindingProvider(AppComponent component, int providerId, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        final int providerId = this.providerId;
        final AppComponent component = this.component;
        int i = 0;
        // Switch 0 builds the shared singletons, any other switch builds the view models.
        switch (this.switchId) {
            case 0: {
                Object o;
                switch (providerId) {
                    // AdManager needs the preferences editor, fetched through the component's
                    // cached provider, so both share one editor.
                    case 0: {
                        PreferenceEditor editor = (PreferenceEditor) component.sharedPrefsProvider.get();
                        Intrinsics.checkNotNullParameter(editor, "sharedPrefHelper");
                        o = new AdManager(editor);
                        break;
                    }
                    // Uses the context from the component's application module; a null context
                    // fails here rather than inside PreferenceEditor.
                    case 1: {
                        Context context = component.applicationModule.context;
                        Preconditions.checkNotNullFromProvides(context);
                        o = new PreferenceEditor(context);
                        break;
                    }
                    // Room builds the database when build() runs, on this provider's first get().
                    // Both migrations are registered before build() so that Room can upgrade an
                    // older on-disk schema along them instead of refusing to open it.
                    case 2: {
                        Context context = component.applicationModule.context;
                        Preconditions.checkNotNullFromProvides(context);
                        Lazy lazyRetrofit = ServiceHolder.provider;
                        ChatDbMigration migration = new ChatDbMigration(1, 2, 1);
                        ChatDbMigration migration1 = new ChatDbMigration(2, 3, 0);
                        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "chat-gpt-db");
                        builder.addMigrations(migration);
                        builder.addMigrations(migration1);
                        o = (AppDatabase) builder.build();
                        break;
                    }
                    case 3: {
                        Context context = component.applicationModule.context;
                        Preconditions.checkNotNullFromProvides(context);
                        Lazy lazyRetrofit = ServiceHolder.provider;
                        // The application module's context must be the MyApp instance; any other
                        // Context throws ClassCastException on this cast.
                        o = (MyApp) context;
                        break;
                    }
                    case 4: {
                        Retrofit client = (Retrofit) component.retrofitProvider.get();
                        Lazy lazyRetrofit = ServiceHolder.provider;
                        Intrinsics.checkNotNullParameter(client, "retrofit");
                        // Retrofit generates the ChatApi implementation from the interface.
                        // Because AppComponent wraps this provider in DoubleCheck, create() runs
                        // once per component.
                        Object service = client.create(ChatApi.class);
                        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                        o = (ChatApi) service;
                        break;
                    }
                    case 5: {
                        // Reads the shared lazy client from ServiceHolder, so all Retrofit
                        // providers return one instance.
                        Object value = ServiceHolder.provider.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                        o = (Retrofit) value;
                        break;
                    }
                    // Each of the two repositories gets its own LocalPreferences from
                    // createLocalDatabase, though both sit on the same cached database.
                    case 6: {
                        LocalPreferences localPreferences = component.createLocalDatabase();
                        o = new PreferencesManager(localPreferences);
                        break;
                    }
                    case 7: {
                        LocalPreferences localPreferences = component.createLocalDatabase();
                        ChatDataHelper remoteDataSource = component.createRemoteDataSource();
                        o = new RepositoryHolder(localPreferences, remoteDataSource);
                        break;
                    }
                    default: throw new AssertionError(providerId);
                }
                return o;
            }
            // View-model cases match the positions of the keys in
            // AppViewModelModule.createViewModelMap; for example, SplashViewModel is the seventh
            // key, so it is case 6. Nothing in this branch is cached.
            default: {
                ViewModel viewModel;
                switch (providerId) {
                    // ChatViewModel gathers four new LocalPreferences and four new remote sources.
                    // One pair each comes from createChatDao, the first createRepository, the
                    // direct calls below and the second createRepository. The two repositories and
                    // the app come from cached providers.
                    case 0: {
                        ChatDataHelper chatDao = component.createChatDao();
                        BillingController repository = component.createRepository();
                        LocalPreferences localPreferences = component.createLocalDatabase();
                        ChatDataHelper remoteDataSource = component.createRemoteDataSource();
                        // The 23 and the sources select the DelegatingHandler variant this view
                        // model expects.
                        DelegatingHandler bundle = new DelegatingHandler(23, localPreferences, remoteDataSource);
                        // The two repository providers are cached, so ChatViewModel,
                        // SettingsViewModel, SplashViewModel and SubscriptionViewModel built from
                        // one component all receive the same PreferencesManager and
                        // RepositoryHolder.
                        PreferencesManager preferencesManager = (PreferencesManager) component.chatRepositoryProvider.get();
                        BillingController repository1 = component.createRepository();
                        RepositoryHolder repositoryHolder = (RepositoryHolder) component.messageRepositoryProvider.get();
                        MyApp app = (MyApp) component.appProvider.get();
                        viewModel = new ChatViewModel(chatDao, repository, bundle, preferencesManager, repository1, repositoryHolder, app);
                        break;
                    }
                    case 1: {
                        viewModel = new app.chat.UserState((PreferenceEditor) component.sharedPrefsProvider.get());
                        break;
                    }
                    case 2: {
                        ChatDataHelper chatDao = component.createChatDao();
                        MyApp app = (MyApp) component.appProvider.get();
                        viewModel = new app.chat.ImageViewModel(chatDao, app);
                        break;
                    }
                    case 3: {
                        RepositoryHolder repositoryHolder = (RepositoryHolder) component.messageRepositoryProvider.get();
                        viewModel = new app.chat.MainViewModel((PreferenceEditor) component.sharedPrefsProvider.get(), repositoryHolder);
                        break;
                    }
                    case 5: {
                        PreferencesManager preferencesManager = (PreferencesManager) component.chatRepositoryProvider.get();
                        RepositoryHolder repositoryHolder = (RepositoryHolder) component.messageRepositoryProvider.get();
                        viewModel = new SettingsViewModel(preferencesManager, repositoryHolder);
                        break;
                    }
                    case 6: {
                        PreferencesManager preferencesManager = (PreferencesManager) component.chatRepositoryProvider.get();
                        ChatDataHelper chatDao = component.createChatDao();
                        viewModel = new SplashViewModel(preferencesManager, chatDao);
                        break;
                    }
                    case 7: {
                        RepositoryHolder repositoryHolder = (RepositoryHolder) component.messageRepositoryProvider.get();
                        PreferencesManager preferencesManager = (PreferencesManager) component.chatRepositoryProvider.get();
                        viewModel = new SubscriptionViewModel(preferencesManager, repositoryHolder);
                        break;
                    }
                    default: throw new AssertionError(providerId);
                }
                return viewModel;
            }
        }
    }
}
