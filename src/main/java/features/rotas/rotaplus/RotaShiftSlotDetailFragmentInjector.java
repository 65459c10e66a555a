/*
 * Passes an analytics tracker, two ViewModelProvider factories and a contact card controller
 * factory to a RotaShiftSlotDetailFragment via injectDependencies.
 */
package features.rotas.rotaplus;

import androidx.lifecycle.ViewModelProvider;

import common.analytics.AnalyticsTracker;
import common.ui.ContactCardController;

public final class RotaShiftSlotDetailFragmentInjector {
    public static void inject(RotaShiftSlotDetailFragment instance, AnalyticsTracker analyticsTracker, ViewModelProvider.Factory viewModelFactory, ViewModelProvider.Factory viewModelFactory2, ContactCardController.ContactCardControllerFactory contactCardControllerFactory) {
        // Both view model factories have the same type, so only their order tells the fragment
        // which is which.
        instance.injectDependencies(analyticsTracker, viewModelFactory, viewModelFactory2, contactCardControllerFactory);
    }
}
