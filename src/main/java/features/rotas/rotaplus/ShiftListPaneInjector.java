/*
 * Supplies a ShiftListPane with a contact card controller factory through
 * injectContactCardController, and injects nothing else.
 */
package features.rotas.rotaplus;

import common.ui.ContactCardController;

public final class ShiftListPaneInjector {
    public static void inject(ShiftListPane instance, ContactCardController.ContactCardControllerFactory contactCardControllerFactory) {
        instance.injectContactCardController(contactCardControllerFactory);
    }
}
