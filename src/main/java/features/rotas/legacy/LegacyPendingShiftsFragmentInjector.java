/*
 * Gives a LegacyPendingShiftsFragment a ShiftsDataSource and an analytics tracker through
 * injectDependencies, data source first.
 */
package features.rotas.legacy;

import common.analytics.AnalyticsTracker;

import features.shifts.ui.ShiftsDataSource;

public final class LegacyPendingShiftsFragmentInjector {
    public static void inject(LegacyPendingShiftsFragment instance, ShiftsDataSource dataSource, AnalyticsTracker analyticsTracker) {
        instance.injectDependencies(dataSource, analyticsTracker);
    }
}
