/*
 * Forwards five dependencies to the sickness list activity through injectDependencies: the profile
 * repository, sickness list source, profile store, app preferences and analytics tracker. The
 * order of the call matches the declaration order of the parameters.
 */
package features.absence.sickness.ui;

import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;
import common.settings.ProfileStore;

import features.absence.sickness.domain.SicknessListSource;

import profile.ProfileRepository;

public final class ListSicknessActivityInjector {
    public static void inject(ListSicknessActivity target, ProfileRepository profileSource, SicknessListSource sicknessSource,
                               ProfileStore profileStore, AppPreferences appSettings, AnalyticsTracker anayticsTracker) {
        target.injectDependencies(profileSource, sicknessSource, profileStore, appSettings, anayticsTracker);
    }
}
