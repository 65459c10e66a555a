/*
 * Gives the fragment its analytics tracker through the inject method.
 */
package features.preferences;

import common.analytics.AnalyticsTracker;

public final class NotificationPreferenceFragmentInjector {

    public static void inject(NotificationPreferenceFragment target, AnalyticsTracker tracker) {
        target.inject(tracker);
    }
}
