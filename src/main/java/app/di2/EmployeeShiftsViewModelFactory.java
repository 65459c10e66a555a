package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dependency.ProvisionChecks;
import dependency.Supplier;
import features.rotas.rotaplus.EmployeeShiftsViewModel;

public final class EmployeeShiftsViewModelFactory implements Supplier<ViewModelProvider.Factory> {
    /**
     * Turns EmployeeShiftsViewModel.ViewModelFactory into a ViewModelProvider.Factory via the
     * module, passed through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, EmployeeShiftsViewModel.ViewModelFactory viewModelFactory) {
        return ProvisionChecks.checkNotNull(viewModelFactoryModule.employeeShiftsFactory(viewModelFactory));
    }
}
