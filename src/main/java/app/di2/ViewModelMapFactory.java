package app.di2;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Exposes only a static method returning the ViewModel class map from the bindings module.
 */
public final class ViewModelMapFactory implements Factory<Map<Class<? extends ViewModel>, Class<? extends ViewModel>>> {
    public static Map<Class<? extends ViewModel>, Class<? extends ViewModel>> provideViewModelMap(
            ViewModelBindings module) {
        // The map itself must not be null; it is not checked for empty content.
        return Preconditions.checkNotNull(module.viewModelClassMap());
    }
}
