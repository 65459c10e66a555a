/*
 * Supplies a ViewModelProvider.Factory by passing the
 * BrightLabsViewModel.BrightLabsViewModelFactory from its provider to
 * ViewModelFactoryModule.brightLabsFactory. Unlike the network factories, the static create here
 * returns the product itself, not a new instance of this class.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import features.brightlabs.BrightLabsViewModel;

public final class BrightLabsViewModelFactory implements Factory<ViewModelProvider.Factory> {
    private final ViewModelFactoryModule module;
    private final Provider<BrightLabsViewModel.BrightLabsViewModelFactory> brightLabsViewModelFactoryProvider;

    public BrightLabsViewModelFactory(ViewModelFactoryModule module, Provider<BrightLabsViewModel.BrightLabsViewModelFactory> brightLabsViewModelFactoryProvider) {
        this.module = module;
        this.brightLabsViewModelFactoryProvider = brightLabsViewModelFactoryProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Each call takes a fresh value from the provider and asks the module for a new product;
        // this class keeps nothing between calls.
        return create(module, brightLabsViewModelFactoryProvider.get());
    }

    /**
     * This create takes resolved arguments and returns the module's product. If the module returns
     * null, checkNotNull throws a NullPointerException.
     */
    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, BrightLabsViewModel.BrightLabsViewModelFactory brightLabsViewModelFactory) {
        return Preconditions.checkNotNull(viewModelFactoryModule.brightLabsFactory(brightLabsViewModelFactory));
    }
}
