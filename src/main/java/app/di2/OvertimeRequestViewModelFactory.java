/*
 * Supplies a ViewModelProvider.Factory by passing the
 * OvertimeRequestViewModelImpl.ViewModelFactory from its provider to
 * ViewModelFactoryModule.overtimeRequestFactory. The static create returns the product itself, not
 * a new instance of this class.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import features.absence.journey.form.viewModels.OvertimeRequestViewModelImpl;

public final class OvertimeRequestViewModelFactory implements Factory<ViewModelProvider.Factory> {
    private final ViewModelFactoryModule module;
    private final Provider<OvertimeRequestViewModelImpl.ViewModelFactory> viewModelFactoryProvider;

    public OvertimeRequestViewModelFactory(ViewModelFactoryModule module, Provider<OvertimeRequestViewModelImpl.ViewModelFactory> viewModelFactoryProvider) {
        this.module = module;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Resolves the nested factory on each call and calls the module again; this class keeps no
        // product between calls.
        return create(module, viewModelFactoryProvider.get());
    }

    public static ViewModelProvider.Factory create(ViewModelFactoryModule viewModelFactoryModule, OvertimeRequestViewModelImpl.ViewModelFactory viewModelFactory) {
        // If overtimeRequestFactory returns null, checkNotNull throws a NullPointerException.
        return Preconditions.checkNotNull(viewModelFactoryModule.overtimeRequestFactory(viewModelFactory));
    }
}
