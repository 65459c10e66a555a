/*
 * Exposes the ViewModelBindings map, which pairs ViewModel classes with ViewModel classes, as an
 * injectable binding.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Its static method, which get() calls, returns the ViewModel class map from the bindings module.
 */
public final class ViewModelMapFactory implements Factory<Map<Class<? extends ViewModel>, Class<? extends ViewModel>>> {
    /**
     * The bindings module is the only dependency, so no providers are needed.
     */
    private final ViewModelBindings module;

    public ViewModelMapFactory(ViewModelBindings module) {
        this.module = module;
    }

    @Override
    public Map<Class<? extends ViewModel>, Class<? extends ViewModel>> get() {
        return provideViewModelMap(module);
    }

    public static Map<Class<? extends ViewModel>, Class<? extends ViewModel>> provideViewModelMap(
            ViewModelBindings module) {
        // The module is asked for the map on every get, and a null map throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.viewModelClassMap());
    }
}
