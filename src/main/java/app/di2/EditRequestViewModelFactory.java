package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dependency.ProvisionChecks;
import dependency.Supplier;
import features.absence.journey.form.viewModels.EditRequestViewModelImpl;

public final class EditRequestViewModelFactory implements Supplier<ViewModelProvider.Factory> {
    /**
     * Turns EditRequestViewModelImpl.ViewModelFactory into a ViewModelProvider.Factory via the
     * module, passed through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, EditRequestViewModelImpl.ViewModelFactory viewModelFactory) {
        return ProvisionChecks.checkNotNull(viewModelFactoryModule.editRequestFactory(viewModelFactory));
    }
}
