/*
 * Gives the fragment its analytics tracker through the inject method.
 */
package features.absence.requests.ui;

import common.analytics.AnalyticsTracker;

public final class PendingRequestsFragmentInjector {
    public static void inject(PendingRequestsFragment target, AnalyticsTracker tracker) {
        target.inject(tracker);
    }
}
