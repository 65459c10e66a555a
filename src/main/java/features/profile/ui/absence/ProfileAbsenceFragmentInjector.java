/*
 * Hands four collaborators to a ProfileAbsenceFragment through the fragment's own inject method,
 * in this order: analytics tracker, absence view, app preferences and date provider.
 */
package features.profile.ui.absence;

import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;
import core.resources.DateProvider;

public final class ProfileAbsenceFragmentInjector {
    public static void inject(ProfileAbsenceFragment instance, AnalyticsTracker analyticsTracker, ProfileAbsenceView profileAbsenceView, AppPreferences appPreferences, DateProvider dateProvider) {
        instance.inject(analyticsTracker, profileAbsenceView, appPreferences, dateProvider);
    }
}
