/*
 * Compose activity for image generation, driven by a conversation passed in the intent. It runs
 * the base onCreate first, then applies dark edge-to-edge bars and sets the composable content.
 * Dependency wiring starts in the constructor, which registers ComponentInjector to run when the
 * context becomes available. The AppViewModelModule is built lazily from the application's
 * AppComponent and also serves as the source of the view model factory.
 */
package com.talsania.chatgpt.ui.activity;

import app.di.AppComponent;
import app.di.AppViewModelModule;
import app.di.RepositoryModule;

import com.talsania.chatgpt.MyApp;


import app.data.ConversationEntity;

import app.listeners.ComponentInjector;
import app.listeners.ImageGenerationContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;


public final class ImageGenerationActivity extends ComponentActivity
        implements GeneratedComponentManager<Object> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectAndCreate(savedInstanceState);
        // The status bar and the navigation bar both take their dark style from the same colour
        // resource.
        int statusColor = getColor(2131034742);
        int navigationColor = getColor(2131034742);
        EdgeToEdge.enable(this, SystemBarStyle.dark(statusColor), SystemBarStyle.dark(navigationColor));

        // Yields null when the CONVERSATION extra is absent, and that null is passed on to the
        // content unchanged.
        ConversationEntity conversation = getIntent().getParcelableExtra("CONVERSATION");
        ImageGenerationContent content = new ImageGenerationContent(conversation, this, 1);
        // The number is the composable's group key.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1891937809, true, content));
    }

    public ImageGenerationActivity() {
        // Registered in the constructor so it fires during ComponentActivity.onCreate, before any
        // of this activity's own onCreate work.
        addOnContextAvailableListener(new ComponentInjector(this, 2));
    }

    /**
     * Volatile, with componentLock guarding creation, so every caller receives the single module
     * that was built.
     */
    public volatile AppViewModelModule componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final AppViewModelModule componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Requires the application object to be MyApp; any other application class
                    // would raise ClassCastException.
                    AppComponent appComponent = ((MyApp) getApplication()).component;
                    // The RepositoryModule and the view model module share the same AppComponent.
                    componentManager = new AppViewModelModule(appComponent, new RepositoryModule(appComponent));
                }
            }
        }
        return componentManager;
    }

    public final void injectAndCreate(Bundle savedInstanceState) {
        // Calling super.onCreate here dispatches the context-available listeners, so the injector
        // has already run when onCreate continues.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so that the view models of app.di can be created.
        return componentManager().viewModelFactory(base);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
