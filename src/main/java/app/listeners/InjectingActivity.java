/*
 * Base class for the app's activities. The constructor registers a ComponentInjector, so fields
 * are injected when the context becomes available; ComponentActivity fires that listener from
 * inside super.onCreate. attachBaseContext swaps in a context whose locale comes from the stored
 * language before any resources load. onCreate then enables edge-to-edge drawing. The
 * activity-level AppViewModelModule is built lazily from the application component, and both
 * injection and the view model factory read that same instance.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talsania.chatgpt.MyApp;
import com.talsania.chatgpt.ui.activity.ChatActivity;
import com.talsania.chatgpt.ui.activity.LanguageActivity;
import com.talsania.chatgpt.ui.activity.MainActivity;
import com.talsania.chatgpt.ui.activity.SettingActivity;
import com.talsania.chatgpt.ui.activity.SplashActivity;
import com.talsania.chatgpt.ui.activity.SubscriptionActivity;

import java.util.Locale;

import app.ads.AdManager;
import app.di.AppComponent;
import app.di.AppViewModelModule;
import app.di.RepositoryModule;
import app.prefs.PreferenceEditor;

/**
 * Base activity that owns the activity component (built from MyApp's component), applies the saved
 * language before resources load, and injects fields by injectorId.
 */
public abstract class InjectingActivity extends AppCompatActivity {

    /**
     * Chooses the activity class that inject casts this to: 0 is ChatActivity, 1 LanguageActivity,
     * 2 MainActivity, 3 SettingActivity, 4 SplashActivity, and any other value
     * SubscriptionActivity.
     */
    public final int injectorId;

    /**
     * Guards the one-time creation of componentManager in getComponentManager.
     */
    public final Object lock = new Object();
    /**
     * volatile, so the unlocked first check in getComponentManager sees a fully built module that
     * another thread wrote.
     */
    public volatile AppViewModelModule componentManager;
    /**
     * Set before injecting, so inject runs its body at most once per instance even if the listener
     * fires again.
     */
    public boolean injected;

    public InjectingActivity(int injectorId) {
        this.injectorId = injectorId;
        // Kind 0 makes the listener call inject once the context is available, during
        // super.onCreate.
        this.addOnContextAvailableListener(new ComponentInjector(this, 0));
    }

    /**
     * Reaches the framework onCreate directly. The overriding onCreate calls this first, so the
     * setup and the injection listener run before the bar styling.
     */
    public final void initComponent(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newBase, "newBase");
        // The language is read from the app's named preference file in private mode; the file name
        // comes from a string resource.
        SharedPreferences sharedPref = newBase.getSharedPreferences(newBase.getString(2131886445), Context.MODE_PRIVATE);
        if (sharedPref == null) {
            sharedPref = null;
        }
        // Empty means no saved language. A missing key or a stored null also leaves the value
        // empty.
        String currentLang = "";
        if (sharedPref != null) {
            String current_lang = sharedPref.getString("CURRENT_LANGUAGE", "");
            if (current_lang != null) {
                currentLang = current_lang;
            }
        }
        Log.e("TAG", "current_lang : ".concat(currentLang));
        // With no saved language, the default locale's tag is used instead. For example, an empty
        // value on a device set to en-US gives "en-US".
        if (currentLang.length() == 0) {
            String languageTag = Locale.getDefault().toLanguageTag();
            kotlin.jvm.internal.Intrinsics.checkNotNull(languageTag);
            currentLang = languageTag;
        }

        // forLanguageTag parses BCP 47 tags, so a plain code like "fr" and a full tag like "en-US"
        // both work.
        Locale locale = Locale.forLanguageTag(currentLang);
        // This also changes the process-wide default locale, which affects every later
        // Locale.getDefault call.
        Locale.setDefault(locale);
        // The incoming configuration is copied, so only the locale differs from it.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);

        // The localized context replaces newBase before super.attachBaseContext, so this
        // activity's resources load in the chosen language.
        newBase = newBase.createConfigurationContext(configuration);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newBase, "createConfigurationContext(...)");
        super.attachBaseContext(newBase);
    }

    public final AppViewModelModule getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the module exists, and the
        // inner check stops two threads from both building it.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    // Requires the application object to be MyApp; any other application class
                    // fails this cast.
                    AppComponent appComponent = ((MyApp) this.getApplication()).component;
                    // The same application component feeds both the module and its
                    // RepositoryModule.
                    this.componentManager = new AppViewModelModule(appComponent, new RepositoryModule(appComponent));
                }
            }
        }
        return this.componentManager;
    }

    public final Object generatedComponent() {
        return this.getComponentManager();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework factory is wrapped rather than replaced, so view models without
        // bindings still get created.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

        AppViewModelModule activityEntryPoint = (AppViewModelModule) generatedComponent();
        // The default factory is passed in, so the returned factory is built around it.
        return activityEntryPoint.viewModelFactory(defaultFactory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Framework setup runs first, and it fires the injection listener, before the system bars
        // are styled.
        this.initComponent(savedInstanceState);
        // The status bar and the navigation bar both get a dark style with the same color
        // resource.
        int statusBarColor = this.getColor(2131034742);
        SystemBarStyle statusBarStyle = SystemBarStyle.dark(statusBarColor);
        int navigationBarColor = this.getColor(2131034742);
        EdgeToEdge.enable(this, statusBarStyle, SystemBarStyle.dark(navigationBarColor));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Field injection for the concrete activity, chosen by injectorId.
    public final void inject() {
        switch (injectorId) {
            case 0: {
                // Each branch checks and sets injected first, then takes the ad manager from the
                // application component's provider. The cast to the concrete activity fails if
                // injectorId does not match the subclass.
                if (!injected) {
                    injected = true;
                    AppViewModelModule injector = (AppViewModelModule) generatedComponent();
                    ChatActivity chatActivity = (ChatActivity) this;
                    AdManager appManager = (AdManager) injector.appComponent.adManagerProvider.get();
                }
                return;
            }
            case 1: {
                if (!injected) {
                    injected = true;
                    AppViewModelModule injector = (AppViewModelModule) generatedComponent();
                    ((LanguageActivity) this).adsManager = (AdManager) injector.appComponent.adManagerProvider.get();
                }
                return;
            }
            case 2: {
                if (!injected) {
                    injected = true;
                    AppViewModelModule injector = (AppViewModelModule) generatedComponent();
                    ((MainActivity) this).adsManager = (AdManager) injector.appComponent.adManagerProvider.get();
                }
                return;
            }
            case 3: {
                if (!injected) {
                    injected = true;
                    AppViewModelModule injector = (AppViewModelModule) generatedComponent();
                    ((SettingActivity) this).adsManager = (AdManager) injector.appComponent.adManagerProvider.get();
                }
                return;
            }
            case 4: {
                if (!injected) {
                    injected = true;
                    AppViewModelModule injector = (AppViewModelModule) generatedComponent();
                    ((SplashActivity) this).adsManager = (AdManager) injector.appComponent.adManagerProvider.get();
                }
                return;
            }
            default: {
                if (!injected) {
                    injected = true;
                    AppViewModelModule injector = (AppViewModelModule) generatedComponent();
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this;
                    AppComponent appComponent = injector.appComponent;
                    subscriptionActivity.adsManager = (AdManager) appComponent.adManagerProvider.get();
                    // Only this default branch also receives the shared preference helper, read
                    // from the same application component.
                    subscriptionActivity.sharedPrefHelper = (PreferenceEditor) appComponent.sharedPrefsProvider.get();
                }
            }
        }
    }
}
