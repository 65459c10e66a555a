package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import features.absence.journey.form.viewModels.RequestViewModelImpl;

public final class RequestViewModelFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Turns RequestViewModelImpl.Factory into a ViewModelProvider.Factory via the module, passed
     * through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, RequestViewModelImpl.Factory factory) {
        return Preconditions.checkNotNull(viewModelFactoryModule.requestFactory(factory));
    }
}
