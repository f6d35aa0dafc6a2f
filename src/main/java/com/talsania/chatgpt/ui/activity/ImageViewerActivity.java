package com.talsania.chatgpt.ui.activity;

import di.ActivityComponentImpl;
import di.RetainedComponentImpl;
import di.SingletonComponentImpl;

import app.listeners.ComponentInjector;
import app.listeners.ImageViewerContent;

import U7.c_2;

import V.d_2;

import W6.ActivityEntryPoint;
import W6.HiltViewModelFactory;

import X6.ActivityComponentManager;

import Z6.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.a0_2;

import b.A_2;
import b.SystemBarStyle;
import b.ComponentActivity;
import b.EdgeToEdge;

import z2.e_2;

import app.chat.store.MultiServiceHolder;

import a7.b_2;

public final class ImageViewerActivity extends ComponentActivity
        implements GeneratedComponentManager {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection must run as part of super.onCreate, before anything reads injected state or
        // the view model factory.
        injectAndCreate(savedInstanceState);
        int statusColor = getColor(2131034742);
        int navigationColor = getColor(2131034742);
        EdgeToEdge.a(this, new SystemBarStyle(
                        statusColor,
                        statusColor,
                        2,
                        A_2.w
                ),
                new SystemBarStyle(
                        navigationColor,
                        navigationColor,
                        2,
                        A_2.w
                )
        );

        // A missing "image" extra gives null, which is passed on to the content as is.
        String imageUrl = getIntent().getStringExtra("image");
        ImageViewerContent content = new ImageViewerContent(imageUrl, this, 1);
        // The number is the composable's group key.
        c.c_2.a(this, new d_2(-1331410181, content, true));
    }

    public ImageViewerActivity() {
        // The injector is registered from the constructor so it runs before onCreate; 3 selects
        // this activity's variant.
        p(new ComponentInjector(this, 3));
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked lazy creation guarded by componentLock, so only one manager is made per
     * activity.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void injectAndCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a generated-component application no injection happens and viewModelComponent
        // stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponent = componentManager().b();
            // The creation extras are only filled in when the holder has none yet.
            if (viewModelComponent.u == null) {
                viewModelComponent.u = h();
            }
        }
    }

    public c_2 viewModelComponent;

    @Override
    public final Object d() {
        return componentManager().d();
    }

    @Override
    public final a0_2 g() {
        // The default factory stays the fallback for view models that are not injected.
        a0_2 base = super.g();
        // Wraps the default factory so that injected view models can be created.
        ActivityComponentImpl component = (ActivityComponentImpl) e_2.t(ActivityEntryPoint.class, this);
        b_2 map = component.getViewModelKeys();
        RetainedComponentImpl retained = component.retainedComponent;
        SingletonComponentImpl singleton = component.singletonComponent;
        MultiServiceHolder factory = new MultiServiceHolder(singleton, retained);
        return new HiltViewModelFactory(map, base, factory);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModelComponent != null) {
            // Clearing the extras on destroy stops the retained holder from keeping this
            // activity's creation data after it is gone.
            viewModelComponent.u = null;
        }
    }
}
