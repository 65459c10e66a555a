/*
 * Supplies a ShiftRotaDetailPane with its ViewModelProvider factory through
 * injectViewModelFactory.
 */
package features.rotas.rotaplus;

import androidx.lifecycle.ViewModelProvider;

public final class ShiftRotaDetailPaneInjector {
    public static void inject(ShiftRotaDetailPane instance, ViewModelProvider.Factory viewModelFactory) {
        instance.injectViewModelFactory(viewModelFactory);
    }
}
