/*
 * Supplies the analytics tracker to the fragment's inject method.
 */
package features.calendar.prototype;

import common.analytics.AnalyticsTracker;

public final class PrototypePlannerFragmentInjector {

    public static void inject(PrototypePlannerFragment target, AnalyticsTracker tracker) {
        target.inject(tracker);
    }

}
