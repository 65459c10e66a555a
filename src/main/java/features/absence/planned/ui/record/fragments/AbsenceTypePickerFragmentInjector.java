/*
 * Passes the absence type provider and analytics tracker, in that order, to the fragment's inject
 * method.
 */
package features.absence.planned.ui.record.fragments;

import common.analytics.AnalyticsTracker;

public final class AbsenceTypePickerFragmentInjector {

    public static void inject(AbsenceTypePickerFragment target, AbsenceTypeProvider usecase, AnalyticsTracker tracker) {
        target.inject(usecase, tracker);
    }
}
