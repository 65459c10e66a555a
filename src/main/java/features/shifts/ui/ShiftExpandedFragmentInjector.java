/*
 * Supplies a ShiftExpandedFragment with an analytics tracker, its only dependency, through its
 * inject method.
 */
package features.shifts.ui;

import common.analytics.AnalyticsTracker;

public final class ShiftExpandedFragmentInjector {
    public static void inject(ShiftExpandedFragment instance, AnalyticsTracker analyticsTracker) {
        instance.inject(analyticsTracker);
    }
}
