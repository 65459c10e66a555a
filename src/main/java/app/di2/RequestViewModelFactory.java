package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dependency.ProvisionChecks;
import dependency.Supplier;
import features.absence.journey.form.viewModels.RequestViewModelImpl;

public final class RequestViewModelFactory implements Supplier<ViewModelProvider.Factory> {
    /**
     * Turns RequestViewModelImpl.Factory into a ViewModelProvider.Factory via the module, passed
     * through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, RequestViewModelImpl.Factory factory) {
        return ProvisionChecks.checkNotNull(viewModelFactoryModule.requestFactory(factory));
    }
}
