/*
 * Forwards the analytics tracker and furlough details provider, unchanged and in that order, into
 * the fragment's injectDependencies method.
 */
package features.absence.planned.ui.details;

import common.analytics.AnalyticsTracker;

public final class EditablePlannedAbsenceDetailsFragmentInjector {

    public static void inject(EditablePlannedAbsenceDetailsFragment target, AnalyticsTracker tracker, FurloughDetailsProvider furloughDetailsProvider) {
        target.injectDependencies(tracker, furloughDetailsProvider);
    }

}
