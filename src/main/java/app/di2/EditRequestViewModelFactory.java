package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import features.absence.journey.form.viewModels.EditRequestViewModelImpl;

public final class EditRequestViewModelFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Turns EditRequestViewModelImpl.ViewModelFactory into a ViewModelProvider.Factory via the
     * module, passed through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, EditRequestViewModelImpl.ViewModelFactory viewModelFactory) {
        return Preconditions.checkNotNull(viewModelFactoryModule.editRequestFactory(viewModelFactory));
    }
}
