/*
 * Gives the fragment its analytics tracker, its only dependency here, through inject.
 */
package features.absence.planned.ui.record.fragments;

import common.analytics.AnalyticsTracker;

public final class DurationHoursMinutesFragmentInjector {
    public static void inject(DurationHoursMinutesFragment target, AnalyticsTracker analyticsTracker) {
        target.inject(analyticsTracker);
    }
}
