package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import features.dashboard2.DashboardViewModel;

public final class DashboardViewModelFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Turns DashboardViewModel.Factory into a ViewModelProvider.Factory via the module, passed
     * through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, DashboardViewModel.Factory factory) {
        return Preconditions.checkNotNull(viewModelFactoryModule.dashboardFactory(factory));
    }
}
