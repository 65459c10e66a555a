/*
 * Supplies a ViewModelProvider.Factory by passing the DashboardViewModel.Factory from its provider
 * to ViewModelFactoryModule.dashboardFactory. The static create returns the product directly, not
 * a new instance of this class.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import features.dashboard2.DashboardViewModel;

public final class DashboardViewModelFactory implements Factory<ViewModelProvider.Factory> {
    private final ViewModelFactoryModule module;
    private final Provider<DashboardViewModel.Factory> factoryProvider;

    public DashboardViewModelFactory(ViewModelFactoryModule module, Provider<DashboardViewModel.Factory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return create(module, factoryProvider.get());
    }

    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, DashboardViewModel.Factory factory) {
        // If dashboardFactory returns null, checkNotNull throws a NullPointerException, so callers
        // never receive a null factory.
        return Preconditions.checkNotNull(viewModelFactoryModule.dashboardFactory(factory));
    }
}
