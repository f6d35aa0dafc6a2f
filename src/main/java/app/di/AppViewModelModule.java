package app.di;

import database.MapBuilder;

import java.util.Collections;
import java.util.Map;

import listeners.ScreenBinder;
import app.listeners.ScreenCallback;
import listeners.ScreenEntryPoint;
import listeners.ScreenHost;
import listeners.ScreenInjectionTarget;
import listeners.ScreenInjector;
import listeners.ScreenListener;
import listeners.ScreenMembersInjector;

/**
 * Root of the per-screen wiring: holds the application component and the repository module so
 * screen-level objects can draw from both.
 */
public final class AppViewModelModule implements ScreenInjector, ScreenEntryPoint, ScreenBinder, ScreenCallback, ScreenListener, ScreenHost, ScreenMembersInjector, ScreenInjectionTarget, components.ActivityComponent, components.ActivityEntryPoint, managers.FragmentBuilderEntryPoint, generated.GeneratedComponent {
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
     * Returns the keys of the view models available here; each key is a class name.
     */
    public final inject.MapFactory createViewModelMap() {
        // The builder is created with capacity 1, but eight entries are added below; the map grows
        // as needed.
        MapBuilder mapd = new MapBuilder(1);
        Boolean valueOf = Boolean.TRUE;
        Map entries = mapd.map;
        entries.put("Z2.n", valueOf);
        entries.put("Z2.o", valueOf);
        entries.put("X2.z", valueOf);
        entries.put("Z2.p", valueOf);
        entries.put("Z2.u", valueOf);
        entries.put("Z2.v", valueOf);
        entries.put("Z2.x", valueOf);
        entries.put("Z2.y", valueOf);
        // An empty map becomes the shared empty map; otherwise callers get a read-only view, so
        // the key set cannot change after return.
        Map map = entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
        return new inject.MapFactory(map);
    }
}
