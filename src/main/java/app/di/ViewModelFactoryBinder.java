/*
 * Stores an AppComponent and an AppViewModelModule together as a pair and does no work of its own.
 */
package app.di;

public final class ViewModelFactoryBinder {
    public final AppComponent appComponent;

    public final AppViewModelModule viewModelModule;

    public ViewModelFactoryBinder(AppComponent appComponent, AppViewModelModule viewModelModule) {
        this.appComponent = appComponent;
        this.viewModelModule = viewModelModule;
    }
}
