/*
 * Supplies a ReassignShiftParticipantFragment with its single ViewModelProvider factory through
 * injectViewModelFactory.
 */
package features.rotas.rotaplus;

import androidx.lifecycle.ViewModelProvider;

public final class ReassignShiftParticipantFragmentInjector {
    public static void inject(ReassignShiftParticipantFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.injectViewModelFactory(viewModelFactory);
    }
}
