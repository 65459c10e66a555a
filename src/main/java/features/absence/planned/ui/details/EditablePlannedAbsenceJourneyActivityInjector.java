/*
 * Passes the analytics tracker and planned absence interactor straight to the activity's
 * injectDependencies method, keeping the parameter order.
 */
package features.absence.planned.ui.details;

import common.analytics.AnalyticsTracker;

public final class EditablePlannedAbsenceJourneyActivityInjector {

    public static void inject(EditablePlannedAbsenceJourneyActivity target, AnalyticsTracker analyticsTracker, PlannedAbsenceInteractor plannedAbsenceInteractor) {
        target.injectDependencies(analyticsTracker, plannedAbsenceInteractor);
    }
}
