package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dependency.ProvisionChecks;
import dependency.Supplier;
import features.absence.journey.form.viewModels.OvertimeRequestViewModelImpl;

public final class OvertimeRequestViewModelFactory implements Supplier<ViewModelProvider.Factory> {
    /**
     * Turns OvertimeRequestViewModelImpl.ViewModelFactory into a ViewModelProvider.Factory via the
     * module, passed through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, OvertimeRequestViewModelImpl.ViewModelFactory viewModelFactory) {
        return ProvisionChecks.checkNotNull(viewModelFactoryModule.overtimeRequestFactory(viewModelFactory));
    }
}
