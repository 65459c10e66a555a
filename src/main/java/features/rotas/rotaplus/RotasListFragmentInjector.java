/*
 * Gives a RotasListFragment a ViewModelProvider factory, a fragment-level feedback popup factory
 * and an analytics tracker through injectDependencies, in that order.
 */
package features.rotas.rotaplus;

import androidx.lifecycle.ViewModelProvider;

import common.analytics.AnalyticsTracker;
import common.ui.FeedbackPopupController;

public final class RotasListFragmentInjector {
    public static void inject(RotasListFragment instance, ViewModelProvider.Factory viewModelFactory, FeedbackPopupController.FragmentPopupFactory fragmentPopupFactory, AnalyticsTracker analyticsTracker) {
        instance.injectDependencies(viewModelFactory, fragmentPopupFactory, analyticsTracker);
    }
}
