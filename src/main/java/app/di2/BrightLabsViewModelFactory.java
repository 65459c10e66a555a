package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import features.brightlabs.BrightLabsViewModel;

public final class BrightLabsViewModelFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Wraps the BrightLabs view-model factory as a ViewModelProvider.Factory via the module,
     * passed through ProvisionChecks.checkNotNull.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, BrightLabsViewModel.BrightLabsViewModelFactory brightLabsViewModelFactory) {
        return Preconditions.checkNotNull(viewModelFactoryModule.brightLabsFactory(brightLabsViewModelFactory));
    }
}
