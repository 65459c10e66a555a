package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import features.absence.journey.form.viewModels.OvertimeRequestViewModelImpl;

public final class OvertimeRequestViewModelFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Turns OvertimeRequestViewModelImpl.ViewModelFactory into a ViewModelProvider.Factory via the
     * module, passed through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, OvertimeRequestViewModelImpl.ViewModelFactory viewModelFactory) {
        return Preconditions.checkNotNull(viewModelFactoryModule.overtimeRequestFactory(viewModelFactory));
    }
}
