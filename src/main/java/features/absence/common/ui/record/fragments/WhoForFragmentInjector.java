/*
 * Injects a WhoForFragment with the absence employees repository, app preferences and analytics,
 * all through a single injectDependencies call.
 */
package features.absence.common.ui.record.fragments;

import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;

import features.employees.data2.AbsenceEmployeesRepository;

public final class WhoForFragmentInjector {

  public static void injectMembers(WhoForFragment target,
      AbsenceEmployeesRepository absenceEmployeesRepository, AppPreferences appPreferences,
      AnalyticsTracker analyticsTracker) {
    target.injectDependencies(absenceEmployeesRepository, appPreferences, analyticsTracker);
  }
}
