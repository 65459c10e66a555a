/*
 * Hands the analytics tracker and planned absence details controller to the activity through a
 * single injectDependencies call.
 */
package features.absence.planned.ui.details;

import common.analytics.AnalyticsTracker;

public final class FurloughDetailsActivityInjector {
    public static void inject(FurloughDetailsActivity target, AnalyticsTracker analyticsTracker, PlannedAbsenceDetailsController plannedAbsenceDetailsController) {
        target.injectDependencies(analyticsTracker, plannedAbsenceDetailsController);
    }
}
