package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talsania.chatgpt.ui.activity.ChatActivity;
import com.talsania.chatgpt.ui.activity.LanguageActivity;
import com.talsania.chatgpt.ui.activity.MainActivity;
import com.talsania.chatgpt.ui.activity.SettingActivity;
import com.talsania.chatgpt.ui.activity.SplashActivity;
import com.talsania.chatgpt.ui.activity.SubscriptionActivity;

import java.util.Locale;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import di.ActivityCImpl;
import di.ActivityRetainedCImpl;
import di.SingletonCImpl;
import managers.AppManager;
import prefs.PreferenceEditor;
import viewmodels.ViewModelCBuilder;

/**
 * Base activity that owns the Hilt component, applies the saved language before resources load,
 * and injects fields by injectorId.
 */
public abstract class InjectingActivity extends AppCompatActivity implements GeneratedComponentManager {

    public final int injectorId;

    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder componentHolder;
    public boolean injected;

    public InjectingActivity(int injectorId) {
        this.injectorId = injectorId;
        // Registered in the constructor so injection runs when the context becomes available,
        // before subclass onCreate code.
        this.addOnContextAvailableListener(new ComponentInjector(this, 0));
    }

    /**
     * Must run before anything reads view models, because it links the holder to this activity's
     * creation extras.
     */
    public final void initComponent(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.getComponentManager().getSavedStateHandleHolder();
            this.componentHolder = holder;
            // Hand the creation extras to the holder while it has none.
            if (holder.u == null) {
                holder.u = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        y7.k_2.f("newBase", newBase);
        SharedPreferences sharedPref = newBase.getSharedPreferences(newBase.getString(2131886445), Context.MODE_PRIVATE);
        if (sharedPref == null) {
            sharedPref = null;
        }
        String currentLang = "";
        if (sharedPref != null) {
            String current_lang = sharedPref.getString("CURRENT_LANGUAGE", "");
            if (current_lang != null) {
                currentLang = current_lang;
            }
        }
        Log.e("TAG", "current_lang : ".concat(currentLang));
        // An empty or missing saved language falls back to the device default tag, so the Locale
        // below is never built from "".
        if (currentLang.length() == 0) {
            String languageTag = Locale.getDefault().toLanguageTag();
            y7.k_2.c(languageTag);
            currentLang = languageTag;
        }

        Locale locale = new Locale(currentLang);
        // Changes the JVM-wide default too, not only this context, so other formatting follows the
        // chosen language.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);

        newBase = newBase.createConfigurationContext(configuration);
        y7.k_2.e("createConfigurationContext(...)", newBase);
        super.attachBaseContext(newBase);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked lock; componentManager is volatile so the second null check sees a write
        // made by another thread.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(((Activity) this));
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework factory is wrapped rather than replaced, so view models without Hilt
        // bindings still get created.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

        ActivityCImpl activityEntryPoint = (ActivityCImpl) z2.e_2.t(DefaultViewModelFactories.ActivityEntryPoint.class, this);
        a7.b_2 savedStateHandle = activityEntryPoint.getViewModelKeys();
        ActivityRetainedCImpl activityRetainedCompBuilder = activityEntryPoint.repositoryModule;

        SingletonCImpl appComponent = activityEntryPoint.appComponent;
        ViewModelCBuilder provider = new ViewModelCBuilder(appComponent, activityRetainedCompBuilder);

        defaultFactory.getClass();
        return new HiltViewModelFactory(savedStateHandle, defaultFactory, provider);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.initComponent(savedInstanceState);
        int intA = this.getColor(2131034742);
        b.A_2 detectDarkMode = b.A_2.w;
        SystemBarStyle statusBarStyle = new SystemBarStyle(intA, intA, 2, detectDarkMode);
        int intB = this.getColor(2131034742);
        EdgeToEdge.enable(this, statusBarStyle, new SystemBarStyle(intB, intB, 2, detectDarkMode));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentHolder;
        // Clears the extras so the holder keeps no reference to this destroyed activity.
        if (holder != null) {
            holder.u = null;
        }
    }

    // Field injection for the concrete activity, chosen by injectorId.
    public final void inject() {
        switch (injectorId) {
            case 0: {
                // Guarded by injected so a second call leaves the already injected fields
                // untouched.
                if (!injected) {
                    injected = true;
                    ChatActivityInjector injector = (ChatActivityInjector) generatedComponent();
                    ChatActivity chatActivity = (ChatActivity) this;
                    AppManager appManager = (AppManager) ((ActivityCImpl) injector).appComponent.preferencesProvider.get();
                }
                return;
            }
            case 1: {
                if (!injected) {
                    injected = true;
                    ScreenCallback injector = (ScreenCallback) generatedComponent();
                    ((LanguageActivity) this).appManager = (AppManager) ((ActivityCImpl) injector).appComponent.preferencesProvider.get();
                }
                return;
            }
            case 2: {
                if (!injected) {
                    injected = true;
                    MainActivityInjector injector = (MainActivityInjector) generatedComponent();
                    ((MainActivity) this).appManager = (AppManager) ((ActivityCImpl) injector).appComponent.preferencesProvider.get();
                }
                return;
            }
            case 3: {
                if (!injected) {
                    injected = true;
                    SettingActivityInjector injector = (SettingActivityInjector) generatedComponent();
                    ((SettingActivity) this).appManager = (AppManager) ((ActivityCImpl) injector).appComponent.preferencesProvider.get();
                }
                return;
            }
            case 4: {
                if (!injected) {
                    injected = true;
                    SplashActivityInjector injector = (SplashActivityInjector) generatedComponent();
                    ((SplashActivity) this).appManager = (AppManager) ((ActivityCImpl) injector).appComponent.preferencesProvider.get();
                }
                return;
            }
            // Every injectorId above 4 is treated as SubscriptionActivity, which gets both the app
            // manager and the preference editor.
            default: {
                if (!injected) {
                    injected = true;
                    SubscriptionActivityInjector injector = (SubscriptionActivityInjector) generatedComponent();
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this;
                    SingletonCImpl appComponent = ((ActivityCImpl) injector).appComponent;
                    subscriptionActivity.appManager = (AppManager) appComponent.preferencesProvider.get();
                    subscriptionActivity.preferenceEditor = (PreferenceEditor) appComponent.sharedPrefsProvider.get();
                }
            }
        }
    }
}
