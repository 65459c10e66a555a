/*
 * Hands the analytics tracker to the fragment's inject method, which is the only dependency this
 * injector sets.
 */
package features.absence.planned.ui.record.fragments;

import common.analytics.AnalyticsTracker;

public final class HolidayEntitlementHoursMinutesDeductionFragmentInjector {
    public static void inject(HolidayEntitlementHoursMinutesDeductionFragment target, AnalyticsTracker analyticsTracker) {
        target.inject(analyticsTracker);
    }
}
