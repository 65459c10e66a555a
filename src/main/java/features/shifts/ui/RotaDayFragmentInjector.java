/*
 * Gives a RotaDayFragment its RotaViewModelProvider and an analytics tracker through the
 * fragment's inject method.
 */
package features.shifts.ui;

import common.analytics.AnalyticsTracker;

public final class RotaDayFragmentInjector {
    public static void inject(RotaDayFragment instance, RotaViewModelProvider viewModelProvider, AnalyticsTracker analyticsTracker) {
        instance.inject(viewModelProvider, analyticsTracker);
    }
}
