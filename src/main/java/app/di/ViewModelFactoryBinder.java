package app.di;

import fragments.FragmentBinder;
import fragments.FragmentEntryPoint;

/**
 * Fragment-level component; it only carries references to the application component and the
 * screen-level module it was created from.
 */
public final class ViewModelFactoryBinder implements fragments.FragmentInjector, FragmentEntryPoint, FragmentBinder, components.FragmentComponent, generated.GeneratedComponent {
    public final AppComponent appComponent;

    public final AppViewModelModule viewModelModule;

    public ViewModelFactoryBinder(AppComponent appComponent, AppViewModelModule viewModelModule) {
        this.appComponent = appComponent;
        this.viewModelModule = viewModelModule;
    }
}
