package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import features.rotas.rotaplus.EmployeeShiftsViewModel;

public final class EmployeeShiftsViewModelFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Turns EmployeeShiftsViewModel.ViewModelFactory into a ViewModelProvider.Factory via the
     * module, passed through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, EmployeeShiftsViewModel.ViewModelFactory viewModelFactory) {
        return Preconditions.checkNotNull(viewModelFactoryModule.employeeShiftsFactory(viewModelFactory));
    }
}
