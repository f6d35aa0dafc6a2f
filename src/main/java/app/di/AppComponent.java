package app.di;

import api.ChatApi;

import billing.BillingController;

import checks.NullChecks;

import com.talsania.chatgpt.MyApp;
import com.talsania.chatgpt.data.local.db.AppDatabase;

import dao.AttachmentDao;
import dao.CategoryDao;
import app.chat.store.ChatDataHelper;
import dao.ConversationDao;
import dao.FileEmbeddingDao;

import prefs.PreferenceEditor;

import source.LocalPreferences;

import util.ConversationUtil;

/**
 * Application-level dependency injection component.
 */
public final class AppComponent implements AppInjector, entry.ApplicationEntryPoint, managers.RetainedBuilderEntryPoint, generated.GeneratedComponent {
    public final AppComponent self;

    public final appcontext.AppContextModule applicationModule;

    public final inject.Provider sharedPrefsProvider;

    public final inject.Provider preferencesProvider;

    public final inject.Provider appDatabaseProvider;

    public final inject.Provider appProvider;

    public final inject.Provider retrofitProvider;

    public final inject.Provider apiServiceProvider;

    public final inject.Provider chatRepositoryProvider;

    public final inject.Provider messageRepositoryProvider;

    /**
     * Each singleton is scoped, so get() builds it once and then returns it again; with switch 0,
     * the second argument is the id handled in BindingProvider.
     */
    public AppComponent(appcontext.AppContextModule applicationModule) {
        self = this;
        this.applicationModule = applicationModule;
        this.sharedPrefsProvider = inject.Scoping.scoped(new BindingProvider(this, 1, 0));
        this.preferencesProvider = inject.Scoping.scoped(new BindingProvider(this, 0, 0));
        this.appDatabaseProvider = inject.Scoping.scoped(new BindingProvider(this, 2, 0));
        this.appProvider = inject.Scoping.scoped(new BindingProvider(this, 3, 0));
        // The client is resolved lazily, so the order of these fields does not decide the order
        // objects are built in.
        this.retrofitProvider = inject.Scoping.scoped(new BindingProvider(this, 5, 0));
        this.apiServiceProvider = inject.Scoping.scoped(new BindingProvider(this, 4, 0));
        this.chatRepositoryProvider = inject.Scoping.scoped(new BindingProvider(this, 6, 0));
        this.messageRepositoryProvider = inject.Scoping.scoped(new BindingProvider(this, 7, 0));
    }

    /**
     * Returns a new local/remote chat helper with selector 7 on every call.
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
     * Builds a new LocalPreferences on every call, though the database and preference editor
     * underneath are shared singletons.
     */
    public final LocalPreferences createLocalDatabase() {
        PreferenceEditor editor = (PreferenceEditor) sharedPrefsProvider.get();
        AppDatabase database = (AppDatabase) appDatabaseProvider.get();
        // Each lookup is checked and each DAO validated in turn, so a null fails fast at the DAO
        // that caused it.
        NullChecks.checkParameter("appDatabase", database);
        ChatDataHelper chatDao = database.chatDao();
        com.bumptech.glide.c_2.m(chatDao);
        AppDatabase database1 = (AppDatabase) appDatabaseProvider.get();
        NullChecks.checkParameter("appDatabase", database1);
        FileEmbeddingDao fileEmbeddingDao = database1.fileEmbeddingDao();
        com.bumptech.glide.c_2.m(fileEmbeddingDao);
        AppDatabase database2 = (AppDatabase) appDatabaseProvider.get();
        NullChecks.checkParameter("appDatabase", database2);
        ConversationDao conversationDao = database2.conversationDao();
        com.bumptech.glide.c_2.m(conversationDao);
        AppDatabase database3 = (AppDatabase) appDatabaseProvider.get();
        NullChecks.checkParameter("appDatabase", database3);
        AttachmentDao attachmentDao = database3.attachmentDao();
        com.bumptech.glide.c_2.m(attachmentDao);
        AppDatabase database4 = (AppDatabase) appDatabaseProvider.get();
        NullChecks.checkParameter("appDatabase", database4);
        CategoryDao categoryDao = database4.categoryDao();
        com.bumptech.glide.c_2.m(categoryDao);
        MyApp app = (MyApp) appProvider.get();
        // The editor is fetched first but checked only here, after the DAOs are resolved.
        NullChecks.checkParameter("sharedPrefHelper", editor);
        NullChecks.checkParameter("app", app);
        return new LocalPreferences(conversationDao, attachmentDao, chatDao, fileEmbeddingDao, app, categoryDao, editor);
    }

    /**
     * The API service is shared, but a new ConversationUtil and helper are built per call.
     */
    public final ChatDataHelper createRemoteDataSource() {
        ChatApi apiService = (ChatApi) apiServiceProvider.get();
        ConversationUtil conversationUtil = new ConversationUtil(9);
        NullChecks.checkParameter("apiService", apiService);
        return new ChatDataHelper(6, apiService, conversationUtil);
    }
}
