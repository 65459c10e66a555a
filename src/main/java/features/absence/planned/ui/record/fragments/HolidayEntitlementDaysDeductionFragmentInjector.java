/*
 * Supplies the analytics tracker to the fragment's inject method, the only dependency this
 * injector passes.
 */
package features.absence.planned.ui.record.fragments;

import common.analytics.AnalyticsTracker;

public final class HolidayEntitlementDaysDeductionFragmentInjector {
    public static void inject(HolidayEntitlementDaysDeductionFragment target, AnalyticsTracker analyticsTracker){
        target.inject(analyticsTracker);
    }
}
