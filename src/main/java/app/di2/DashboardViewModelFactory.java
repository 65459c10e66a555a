package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dependency.ProvisionChecks;
import dependency.Supplier;
import features.dashboard2.DashboardViewModel;

public final class DashboardViewModelFactory implements Supplier<ViewModelProvider.Factory> {
    /**
     * Turns DashboardViewModel.Factory into a ViewModelProvider.Factory via the module, passed
     * through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, DashboardViewModel.Factory factory) {
        return ProvisionChecks.checkNotNull(viewModelFactoryModule.dashboardFactory(factory));
    }
}
