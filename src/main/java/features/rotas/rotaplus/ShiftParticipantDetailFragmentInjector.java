/*
 * Supplies a ShiftParticipantDetailFragment with one ViewModelProvider factory through
 * injectViewModelFactory.
 */
package features.rotas.rotaplus;

import androidx.lifecycle.ViewModelProvider;

public final class ShiftParticipantDetailFragmentInjector {
    public static void inject(ShiftParticipantDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.injectViewModelFactory(viewModelFactory);
    }
}
