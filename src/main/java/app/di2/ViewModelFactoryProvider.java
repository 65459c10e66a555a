/*
 * Supplies a ViewModelProvider.Factory by taking a map from ViewModel classes to ViewModel
 * providers and passing it to AppModule.provideViewModelFactory. The static
 * provideViewModelFactory runs the same binding with a map already resolved.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final AppModule module;
    /**
     * Yields the class-to-provider map. Its entries are providers, not ViewModels, so no ViewModel
     * is built just by resolving the map.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider;

    public ViewModelFactoryProvider(AppModule module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ViewModelFactoryProvider create(AppModule module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        return new ViewModelFactoryProvider(module, provider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(AppModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        // The map is forwarded unchanged; how lookups work is decided by the module's factory. A
        // null result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(map));
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The map is requested again on every call, so each factory sees the provider's current
        // map.
        return provideViewModelFactory(this.module, this.provider.get());
    }
}
