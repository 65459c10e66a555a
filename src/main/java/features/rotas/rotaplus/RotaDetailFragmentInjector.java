/*
 * Passes an analytics tracker, a ViewModelProvider factory and a contact card controller factory
 * to a RotaDetailFragment in one injectDependencies call, in that order.
 */
package features.rotas.rotaplus;

import androidx.lifecycle.ViewModelProvider;

import common.analytics.AnalyticsTracker;
import common.ui.ContactCardController;

public final class RotaDetailFragmentInjector {
    public static void inject(RotaDetailFragment instance, AnalyticsTracker analyticsTracker, ViewModelProvider.Factory viewModelFactory, ContactCardController.ContactCardControllerFactory contactCardControllerFactory) {
        instance.injectDependencies(analyticsTracker, viewModelFactory, contactCardControllerFactory);
    }
}
