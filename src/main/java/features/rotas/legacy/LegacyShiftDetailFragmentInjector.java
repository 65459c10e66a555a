/*
 * Gives a LegacyShiftDetailFragment its ShiftDataSource and an analytics tracker through
 * injectDependencies, in that order.
 */
package features.rotas.legacy;

import common.analytics.AnalyticsTracker;

import features.shifts.ui.ShiftDataSource;

public final class LegacyShiftDetailFragmentInjector {
    public static void inject(LegacyShiftDetailFragment instance, ShiftDataSource shiftDataSource, AnalyticsTracker analyticsTracker) {
        instance.injectDependencies(shiftDataSource, analyticsTracker);
    }
}
