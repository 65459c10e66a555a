/*
 * Passes an analytics tracker, three ViewModelProvider factories and a contact card controller
 * factory to a TabbedShiftSlotDetailFragment in one call.
 */
package features.rotas.rotaplus;

import androidx.lifecycle.ViewModelProvider;

import common.analytics.AnalyticsTracker;
import common.ui.ContactCardController;

public final class TabbedShiftSlotDetailFragmentInjector {
    public static void inject(TabbedShiftSlotDetailFragment instance, AnalyticsTracker analyticsTracker, ViewModelProvider.Factory viewModelFactory, ViewModelProvider.Factory viewModelFactory2, ViewModelProvider.Factory viewModelFactory3, ContactCardController.ContactCardControllerFactory contactCardControllerFactory) {
        // The three factories have the same type, so their positions must line up with the
        // fragment's parameters.
        instance.injectDependencies(analyticsTracker, viewModelFactory, viewModelFactory2, viewModelFactory3, contactCardControllerFactory);
    }
}
