/*
 * Injects a ListLatenessActivity with the profile summary source, the lateness query, analytics,
 * the profile store and app preferences, all in one injectDependencies call.
 */
package features.absence.lateness.ui;

import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;
import common.settings.ProfileStore;

import app.absence.lateness.LatenessByDateQuery;

import profile.ProfileSummarySource;

public final class ListLatenessActivityInjector {

  public static void injectMembers(ListLatenessActivity target,
      ProfileSummarySource profileSummarySource, LatenessByDateQuery latenessByDateQuery,
      AnalyticsTracker analytics, ProfileStore profileStore, AppPreferences appPreferences) {
    // The five arguments keep the order of the method's parameters.
    target.injectDependencies(profileSummarySource, latenessByDateQuery, analytics, profileStore,
        appPreferences);
  }
}
