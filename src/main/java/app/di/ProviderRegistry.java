/*
 * Keeps eight BindingProviders over one component, all on the view-model switch and none wrapped
 * in DoubleCheck, so each get() builds a new view model for its case number. The field name does
 * not decide what is built: contextProvider, with id 1, yields the UserState view model.
 */
package app.di;

public final class ProviderRegistry {
    public final BindingProvider dataSourceProvider;

    public final BindingProvider contextProvider;

    public final BindingProvider databaseProvider;

    public final BindingProvider myAppProvider;

    public final BindingProvider apiProvider;

    public final BindingProvider retrofitBindingProvider;

    public final BindingProvider chatRepositoryBindingProvider;

    public final BindingProvider messageRepositoryBindingProvider;

    public ProviderRegistry(AppComponent component, RepositoryModule repositoryModule) {
        this.dataSourceProvider = new BindingProvider(component, 0, 1);
        this.contextProvider = new BindingProvider(component, 1, 1);
        this.databaseProvider = new BindingProvider(component, 2, 1);
        this.myAppProvider = new BindingProvider(component, 3, 1);
        this.apiProvider = new BindingProvider(component, 4, 1);
        this.retrofitBindingProvider = new BindingProvider(component, 5, 1);
        this.chatRepositoryBindingProvider = new BindingProvider(component, 6, 1);
        this.messageRepositoryBindingProvider = new BindingProvider(component, 7, 1);
    }
}
