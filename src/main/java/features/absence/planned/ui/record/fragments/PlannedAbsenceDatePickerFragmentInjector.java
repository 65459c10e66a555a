/*
 * Passes the absence period details use case and the analytics tracker to the date picker
 * fragment's inject method, keeping the declared order.
 */
package features.absence.planned.ui.record.fragments;

import common.analytics.AnalyticsTracker;

import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase;

public final class PlannedAbsenceDatePickerFragmentInjector {
    public static void inject(PlannedAbsenceDatePickerFragment target, AbsencePeriodDetailsUseCase absencePeriodDetailsUseCase,
                              AnalyticsTracker tracker) {
        target.inject(absencePeriodDetailsUseCase, tracker);
    }
}
