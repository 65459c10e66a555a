/*
 * Hands a ShiftListFragment its ViewModelProvider factory, a fragment-level feedback popup factory
 * and an analytics tracker in one injectDependencies call, in that order.
 */
package features.rotas.rotaplus;

import androidx.lifecycle.ViewModelProvider;

import common.analytics.AnalyticsTracker;
import common.ui.FeedbackPopupController;

public final class ShiftListFragmentInjector {
    public static void inject(ShiftListFragment instance, ViewModelProvider.Factory viewModelFactory, FeedbackPopupController.FragmentPopupFactory fragmentPopupFactory, AnalyticsTracker analyticsTracker) {
        instance.injectDependencies(viewModelFactory, fragmentPopupFactory, analyticsTracker);
    }
}
