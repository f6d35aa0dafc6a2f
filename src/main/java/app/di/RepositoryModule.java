/*
 * Holds the component and a DoubleCheck-wrapped PlainObjectProvider, so this module returns one
 * RetainedLifecycleImpl, created on the first get().
 */
package app.di;

public final class RepositoryModule {
    public final RepositoryModule self;

    public final AppComponent appComponent;

    public final javax.inject.Provider workerFactoryProvider;

    public RepositoryModule(AppComponent appComponent) {
        self = this;
        this.appComponent = appComponent;
        this.workerFactoryProvider = dagger.internal.DoubleCheck.provider(new PlainObjectProvider());
    }
}
