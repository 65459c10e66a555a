/*
 * Supplies a ViewModelProvider.Factory by passing the EditRequestViewModelImpl.ViewModelFactory
 * from its provider to ViewModelFactoryModule.editRequestFactory. The static create returns that
 * product directly, not a factory instance.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import features.absence.journey.form.viewModels.EditRequestViewModelImpl;

public final class EditRequestViewModelFactory implements Factory<ViewModelProvider.Factory> {
    private final ViewModelFactoryModule module;
    private final Provider<EditRequestViewModelImpl.ViewModelFactory> viewModelFactoryProvider;

    public EditRequestViewModelFactory(ViewModelFactoryModule module, Provider<EditRequestViewModelImpl.ViewModelFactory> viewModelFactoryProvider) {
        this.module = module;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Resolves the nested ViewModelFactory on every call, so a provider that returns new
        // objects gives each caller its own.
        return create(module, viewModelFactoryProvider.get());
    }

    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, EditRequestViewModelImpl.ViewModelFactory viewModelFactory) {
        // A null from editRequestFactory throws a NullPointerException here, not in the code that
        // uses the factory.
        return Preconditions.checkNotNull(viewModelFactoryModule.editRequestFactory(viewModelFactory));
    }
}
