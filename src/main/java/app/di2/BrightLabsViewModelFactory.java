package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dependency.ProvisionChecks;
import dependency.Supplier;
import features.brightlabs.BrightLabsViewModel;

public final class BrightLabsViewModelFactory implements Supplier<ViewModelProvider.Factory> {
    /**
     * Wraps the BrightLabs view-model factory as a ViewModelProvider.Factory via the module,
     * passed through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, BrightLabsViewModel.BrightLabsViewModelFactory brightLabsViewModelFactory) {
        return ProvisionChecks.checkNotNull(viewModelFactoryModule.brightLabsFactory(brightLabsViewModelFactory));
    }
}
