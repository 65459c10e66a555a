/*
 * Supplies a ViewModelProvider.Factory by passing the RequestViewModelImpl.Factory from its
 * provider to ViewModelFactoryModule.requestFactory. The static create returns that product
 * directly, not an instance of this class.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import features.absence.journey.form.viewModels.RequestViewModelImpl;

public final class RequestViewModelFactory implements Factory<ViewModelProvider.Factory> {
    private final ViewModelFactoryModule module;
    private final Provider<RequestViewModelImpl.Factory> factoryProvider;

    public RequestViewModelFactory(ViewModelFactoryModule module, Provider<RequestViewModelImpl.Factory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Each call resolves the nested factory and calls the module again, with no caching here.
        return create(module, factoryProvider.get());
    }

    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, RequestViewModelImpl.Factory factory) {
        // checkNotNull throws a NullPointerException if requestFactory returns null.
        return Preconditions.checkNotNull(viewModelFactoryModule.requestFactory(factory));
    }
}
