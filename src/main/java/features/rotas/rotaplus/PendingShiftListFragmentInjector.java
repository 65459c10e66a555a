/*
 * Supplies a PendingShiftListFragment with a ViewModelProvider factory and a contact card
 * controller factory through the fragment's inject method.
 */
package features.rotas.rotaplus;

import androidx.lifecycle.ViewModelProvider;

import common.ui.ContactCardController;

public final class PendingShiftListFragmentInjector {
    public static void inject(PendingShiftListFragment instance, ViewModelProvider.Factory viewModelFactory, ContactCardController.ContactCardControllerFactory contactCardControllerFactory) {
        instance.inject(viewModelFactory, contactCardControllerFactory);
    }
}
