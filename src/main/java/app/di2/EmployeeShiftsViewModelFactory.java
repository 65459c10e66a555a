/*
 * Supplies a ViewModelProvider.Factory by passing the EmployeeShiftsViewModel.ViewModelFactory
 * from its provider to ViewModelFactoryModule.employeeShiftsFactory. The static create returns
 * that product directly, not an instance of this class.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import features.rotas.rotaplus.EmployeeShiftsViewModel;

public final class EmployeeShiftsViewModelFactory implements Factory<ViewModelProvider.Factory> {
    private final ViewModelFactoryModule module;
    private final Provider<EmployeeShiftsViewModel.ViewModelFactory> viewModelFactoryProvider;

    public EmployeeShiftsViewModelFactory(ViewModelFactoryModule module, Provider<EmployeeShiftsViewModel.ViewModelFactory> viewModelFactoryProvider) {
        this.module = module;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Nothing is stored between calls; each get() resolves the nested factory and calls the
        // module again.
        return create(module, viewModelFactoryProvider.get());
    }

    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, EmployeeShiftsViewModel.ViewModelFactory viewModelFactory) {
        // checkNotNull throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNull(viewModelFactoryModule.employeeShiftsFactory(viewModelFactory));
    }
}
