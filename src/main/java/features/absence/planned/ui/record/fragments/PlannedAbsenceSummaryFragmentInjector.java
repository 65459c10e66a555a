/*
 * Supplies the summary fragment with the absence period details use case, analytics tracker,
 * profile store and app preferences. All four go through a single injectDependencies call in the
 * order declared.
 */
package features.absence.planned.ui.record.fragments;

import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;
import common.settings.ProfileStore;

import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase;

public final class PlannedAbsenceSummaryFragmentInjector {
    public static void inject(PlannedAbsenceSummaryFragment target,  AbsencePeriodDetailsUseCase absenceDetailsUsecase,
                              AnalyticsTracker analyticsTracker, ProfileStore store, AppPreferences preferences) {
        target.injectDependencies(absenceDetailsUsecase, analyticsTracker, store, preferences);
    }
}
