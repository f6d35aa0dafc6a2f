/*
 * Holds the application's object graph and hands out its parts. The constructor wraps eight
 * BindingProvider instances, all on switch 0, in Dagger's DoubleCheck. Each shared object
 * (preferences editor, ad manager, Room database, application, Retrofit client, API service and
 * two repositories) is therefore built on its first get() and reused for the life of this
 * component. The create methods, by contrast, assemble new local and remote data sources on every
 * call from those cached pieces. BindingProvider reads this component's fields back to resolve
 * dependencies, so the component and its providers refer to each other.
 */
package app.di;

import api.ChatApi;

import app.bridge.BillingController;

import kotlin.jvm.internal.Intrinsics;

import com.talsania.chatgpt.MyApp;
import com.talsania.chatgpt.data.local.db.AppDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.chat.store.ChatDataHelper;
import app.chat.store.ConversationRepository;
import app.chat.store.MultiServiceHolder;
import store.CategoryDao;
import store.FileEmbeddingDao;

import app.prefs.PreferenceEditor;

import app.prefs.LocalPreferences;

import app.media.util.AppUtils;

import javax.inject.Provider;

/**
 * Application-level dependency injection component.
 */
public final class AppComponent {
    public final AppComponent self;

    public final appcontext.AppContextModule applicationModule;

    public final Provider sharedPrefsProvider;

    public final Provider adManagerProvider;

    public final Provider appDatabaseProvider;

    public final Provider appProvider;

    public final Provider retrofitProvider;

    public final Provider apiServiceProvider;

    public final Provider chatRepositoryProvider;

    public final Provider messageRepositoryProvider;

    /**
     * Nothing is built here, because DoubleCheck defers each provider until its first get(). The
     * order of these assignments therefore has no effect, but every field must be set before any
     * get() runs, because BindingProvider reads them back.
     */
    public AppComponent(appcontext.AppContextModule applicationModule) {
        self = this;
        this.applicationModule = applicationModule;
        // The second argument is the BindingProvider case number, not the field's position:
        // sharedPrefsProvider is case 1 and adManagerProvider is case 0.
        this.sharedPrefsProvider = DoubleCheck.provider(new BindingProvider(this, 1, 0));
        this.adManagerProvider = DoubleCheck.provider(new BindingProvider(this, 0, 0));
        this.appDatabaseProvider = DoubleCheck.provider(new BindingProvider(this, 2, 0));
        this.appProvider = DoubleCheck.provider(new BindingProvider(this, 3, 0));
        this.retrofitProvider = DoubleCheck.provider(new BindingProvider(this, 5, 0));
        this.apiServiceProvider = DoubleCheck.provider(new BindingProvider(this, 4, 0));
        this.chatRepositoryProvider = DoubleCheck.provider(new BindingProvider(this, 6, 0));
        this.messageRepositoryProvider = DoubleCheck.provider(new BindingProvider(this, 7, 0));
    }

    /**
     * Returns a new ChatDataHelper on each call, layered over a fresh LocalPreferences and a fresh
     * remote ChatDataHelper; only the cached objects beneath them are shared.
     */
    public final ChatDataHelper createChatDao() {
        LocalPreferences localPreferences = createLocalDatabase();
        ChatDataHelper remoteDataSource = createRemoteDataSource();
        return new ChatDataHelper(7, localPreferences, remoteDataSource);
    }

    public final BillingController createRepository() {
        LocalPreferences localPreferences = createLocalDatabase();
        ChatDataHelper remoteDataSource = createRemoteDataSource();
        return new BillingController(localPreferences, remoteDataSource);
    }

    /**
     * Builds a new LocalPreferences from five DAOs, the preferences editor and the application.
     * Each of the five appDatabaseProvider.get() calls returns the same cached AppDatabase, so all
     * DAOs belong to one database. Whichever call comes first anywhere is the one that builds that
     * database in BindingProvider.
     */
    public final LocalPreferences createLocalDatabase() {
        PreferenceEditor editor = (PreferenceEditor) sharedPrefsProvider.get();
        AppDatabase database = (AppDatabase) appDatabaseProvider.get();
        Intrinsics.checkNotNullParameter(database, "appDatabase");
        ConversationRepository chatDao = database.chatDao();
        // A DAO method that returns null stops here with an exception instead of passing null into
        // LocalPreferences.
        Preconditions.checkNotNullFromProvides(chatDao);
        AppDatabase database1 = (AppDatabase) appDatabaseProvider.get();
        Intrinsics.checkNotNullParameter(database1, "appDatabase");
        FileEmbeddingDao fileEmbeddingDao = database1.fileEmbeddingDao();
        Preconditions.checkNotNullFromProvides(fileEmbeddingDao);
        AppDatabase database2 = (AppDatabase) appDatabaseProvider.get();
        Intrinsics.checkNotNullParameter(database2, "appDatabase");
        MultiServiceHolder attachmentDao = database2.attachmentDao();
        Preconditions.checkNotNullFromProvides(attachmentDao);
        AppDatabase database3 = (AppDatabase) appDatabaseProvider.get();
        Intrinsics.checkNotNullParameter(database3, "appDatabase");
        ChatDataHelper categoryInsertDao = database3.categoryInsertDao();
        Preconditions.checkNotNullFromProvides(categoryInsertDao);
        AppDatabase database4 = (AppDatabase) appDatabaseProvider.get();
        Intrinsics.checkNotNullParameter(database4, "appDatabase");
        CategoryDao categoryDao = database4.categoryDao();
        Preconditions.checkNotNullFromProvides(categoryDao);
        MyApp app = (MyApp) appProvider.get();
        Intrinsics.checkNotNullParameter(editor, "sharedPrefHelper");
        Intrinsics.checkNotNullParameter(app, "app");
        return new LocalPreferences(attachmentDao, categoryInsertDao, chatDao, fileEmbeddingDao, app, categoryDao, editor);
    }

    /**
     * The API service comes from a cached provider, so it is shared, while the AppUtils helper is
     * created anew on each call.
     */
    public final ChatDataHelper createRemoteDataSource() {
        ChatApi apiService = (ChatApi) apiServiceProvider.get();
        AppUtils conversationUtil = new AppUtils(9);
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        return new ChatDataHelper(6, apiService, conversationUtil);
    }
}
