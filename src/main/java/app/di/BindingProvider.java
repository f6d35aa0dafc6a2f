package app.di;

import X2.z_2;

import Z2.n_2;
import Z2.o_2;
import Z2.p_2;
import Z2.u_2;
import Z2.v_2;
import Z2.x_2;
import Z2.y_2;

import app.ads.AdManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.E_2;
import androidx.lifecycle.ViewModel;

import api.ChatApi;

import billing.BillingController;

import checks.NullChecks;

import com.talsania.chatgpt.MyApp;
import com.talsania.chatgpt.data.local.db.AppDatabase;
import com.google.android.gms.internal.measurement.f1_2;

import app.chat.store.ChatDataHelper;

import database.DatabaseBuilder;
import database.DatabaseFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import lang.LazyValue;

import modules.DatabaseMigration;
import modules.NetworkModule;

import prefs.PreferenceEditor;

import rest.RestClient;
import rest.RuntimePlatform;
import rest.ServiceProxyHandler;

import source.LocalPreferences;

import store.PreferencesManager;
import store.RepositoryHolder;

import usecase.DataSourceBundle;

/**
 * One provider class serves many bindings: switchId picks the group and providerId picks the
 * object inside it.
 */
public final class BindingProvider implements inject.Provider {
    public final int switchId;

    public final AppComponent component;

    public final int providerId;

    public BindingProvider(AppComponent component, int providerId, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        // Copied into locals because both are read in every branch below.
        final int providerId = this.providerId;
        final AppComponent component = this.component;
        int i = 0;
        // Switch 0 builds the shared singletons, any other switch builds the view models.
        switch (this.switchId) {
            case 0: {
                Object o;
                // The providerId values must match the ids passed in AppComponent's constructor,
                // or a provider will build the wrong type.
                switch (providerId) {
                    case 0: {
                        PreferenceEditor editor = (PreferenceEditor) component.sharedPrefsProvider.get();
                        // Throws before AdManager is built if the shared-preferences provider
                        // yields null.
                        NullChecks.checkParameter("sharedPrefHelper", editor);
                        o = new AdManager(editor);
                        break;
                    }
                    case 1: {
                        Context context = component.applicationModule.context;
                        // Called with the context before it is used; keep it ahead of the
                        // PreferenceEditor constructor.
                        com.bumptech.glide.c_2.m(context);
                        o = new PreferenceEditor(context);
                        break;
                    }
                    case 2: {
                        Context context = component.applicationModule.context;
                        com.bumptech.glide.c_2.m(context);
                        LazyValue lazyRetrofit = NetworkModule.retrofit;
                        // Migrations 1 to 2 and 2 to 3 must both be registered so a database at
                        // either older version can reach version 3.
                        DatabaseMigration migration = new DatabaseMigration(1, 2, 1);
                        DatabaseMigration migration1 = new DatabaseMigration(2, 3, 0);
                        // The file name "chat-gpt-db" identifies the stored data; changing it
                        // starts a new, empty database.
                        DatabaseBuilder builder = DatabaseFactory.builder(context, AppDatabase.class, "chat-gpt-db");
                        builder.addMigration(migration);
                        builder.addMigration(migration1);
                        // This is built once per application only because AppComponent wraps this
                        // case in a scoped provider.
                        o = (AppDatabase) builder.build();
                        break;
                    }
                    case 3: {
                        Context context = component.applicationModule.context;
                        com.bumptech.glide.c_2.m(context);
                        LazyValue lazyRetrofit = NetworkModule.retrofit;
                        // The application context is expected to be the MyApp instance; any other
                        // context fails this cast.
                        o = (MyApp) context;
                        break;
                    }
                    case 4: {
                        RestClient client = (RestClient) component.retrofitProvider.get();
                        LazyValue lazyRetrofit = NetworkModule.retrofit;
                        NullChecks.checkParameter("retrofit", client);
                        // Service types must be plain interfaces with no parent interfaces, since
                        // the proxy below implements exactly one interface.
                        if (!ChatApi.class.isInterface()) {
                            throw new IllegalArgumentException("API declarations must be interfaces.");
                        }
                        if (ChatApi.class.getInterfaces().length > 0) {
                            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
                        }
                        // With eager validation, every abstract, non-static method is parsed now,
                        // so a bad declaration fails here instead of on first call.
                        if (client.validateEagerly) {
                            RuntimePlatform platform = RuntimePlatform.current;
                            Method[] declaredMethods = ChatApi.class.getDeclaredMethods();
                            int length = declaredMethods.length;
                            // The counter i starts at 0 from its declaration at the top of get().
                            for (; i < length; i++) {
                                Method method = declaredMethods[i];
                                if (!platform.isDefaultMethod(method) && !Modifier.isStatic(method.getModifiers())) {
                                    client.loadServiceMethod(method);
                                }
                            }
                        }
                        // Every call on the returned ChatApi goes through ServiceProxyHandler,
                        // which forwards it to the client.
                        Object service = Proxy.newProxyInstance(ChatApi.class.getClassLoader(),
                                new Class[]{ChatApi.class}, new ServiceProxyHandler(client));
                        NullChecks.checkValue("create(...)", service);
                        o = (ChatApi) service;
                        break;
                    }
                    case 5: {
                        // Reads the shared lazy client from NetworkModule, so all RestClient
                        // providers return one instance.
                        Object value = NetworkModule.retrofit.getValue();
                        NullChecks.checkValue("getValue(...)", value);
                        o = (RestClient) value;
                        break;
                    }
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
                    // Ids outside 0 to 7 are a wiring error, reported with the offending id.
                    default: throw new AssertionError(providerId);
                }
                return o;
            }
            // These ViewModel branches are not scoped, so each get() builds a new view model and
            // new helper objects for it.
            default: {
                ViewModel viewModel;
                switch (providerId) {
                    case 0: {
                        ChatDataHelper chatDao = component.createChatDao();
                        // Two separate BillingController instances are passed here; only objects
                        // from scoped providers are shared.
                        BillingController repository = component.createRepository();
                        LocalPreferences localPreferences = component.createLocalDatabase();
                        ChatDataHelper remoteDataSource = component.createRemoteDataSource();
                        // The 23 and the sources select the DataSourceBundle variant this view
                        // model expects.
                        DataSourceBundle bundle = new DataSourceBundle(23, localPreferences, remoteDataSource);
                        PreferencesManager preferencesManager = (PreferencesManager) component.chatRepositoryProvider.get();
                        BillingController repository1 = component.createRepository();
                        RepositoryHolder repositoryHolder = (RepositoryHolder) component.messageRepositoryProvider.get();
                        MyApp app = (MyApp) component.appProvider.get();
                        viewModel = new n_2(chatDao, repository, bundle, preferencesManager, repository1, repositoryHolder, app);
                        break;
                    }
                    case 1: {
                        LocalPreferences localPreferences = component.createLocalDatabase();
                        ChatDataHelper remoteDataSource = component.createRemoteDataSource();
                        // This bundle, the three E_2 objects and the Handler are built and then
                        // dropped; only the o_2 view model is returned.
                        new DataSourceBundle(23, localPreferences, remoteDataSource);
                        viewModel = new o_2();
                        new E_2();
                        new E_2();
                        new E_2();
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper);
                        break;
                    }
                    case 2: {
                        BillingController repository = component.createRepository();
                        ChatDataHelper chatDao = component.createChatDao();
                        MyApp app = (MyApp) component.appProvider.get();
                        viewModel = new z_2(repository, chatDao, app);
                        break;
                    }
                    case 3: {
                        RepositoryHolder repositoryHolder = (RepositoryHolder) component.messageRepositoryProvider.get();
                        PreferencesManager preferencesManager = (PreferencesManager) component.chatRepositoryProvider.get();
                        viewModel = new p_2(preferencesManager, repositoryHolder);
                        break;
                    }
                    case 4: {
                        LocalPreferences localPreferences = component.createLocalDatabase();
                        ChatDataHelper remoteDataSource = component.createRemoteDataSource();
                        // f1_2 is built with selector 7 from the same local and remote sources as
                        // the chat helper.
                        f1_2 combined = new f1_2(7, localPreferences, remoteDataSource);
                        ChatDataHelper chatDao = component.createChatDao();
                        PreferencesManager preferencesManager = (PreferencesManager) component.chatRepositoryProvider.get();
                        viewModel = new u_2(combined, chatDao, preferencesManager);
                        break;
                    }
                    case 5: {
                        PreferencesManager preferencesManager = (PreferencesManager) component.chatRepositoryProvider.get();
                        RepositoryHolder repositoryHolder = (RepositoryHolder) component.messageRepositoryProvider.get();
                        viewModel = new v_2(preferencesManager, repositoryHolder);
                        break;
                    }
                    case 6: {
                        PreferencesManager preferencesManager = (PreferencesManager) component.chatRepositoryProvider.get();
                        ChatDataHelper chatDao = component.createChatDao();
                        viewModel = new x_2(preferencesManager, chatDao);
                        break;
                    }
                    case 7: {
                        RepositoryHolder repositoryHolder = (RepositoryHolder) component.messageRepositoryProvider.get();
                        PreferencesManager preferencesManager = (PreferencesManager) component.chatRepositoryProvider.get();
                        viewModel = new y_2(preferencesManager, repositoryHolder);
                        break;
                    }
                    // Ids outside 0 to 7 are reported as a wiring error.
                    default: throw new AssertionError(providerId);
                }
                return viewModel;
            }
        }
    }
}
