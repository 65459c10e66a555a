/*
 * Supplies the planner activity with its planner repository, profile completion source, planned
 * absence list provider, analytics tracker and profile store. The list provider arrives under the
 * parameter name absenceRepository, and all five are passed to injectDependencies in the declared
 * order.
 */
package features.calendar.ui;

import app.profile.repository.ProfileCompletionSource;

import common.analytics.AnalyticsTracker;
import common.settings.ProfileStore;

import features.absence.planned.domain.usecases.PlannedAbsenceListProvider;

public final class PlannerActivityInjector {

    public static void inject(PlannerActivity target, PlannerRepository plannerRepository,
                              ProfileCompletionSource profileCompletionSource,
                               PlannedAbsenceListProvider absenceRepository,
                              AnalyticsTracker analyticsTracker, ProfileStore profileStore) {
        target.injectDependencies(plannerRepository,profileCompletionSource, absenceRepository, analyticsTracker, profileStore);
    }
}
