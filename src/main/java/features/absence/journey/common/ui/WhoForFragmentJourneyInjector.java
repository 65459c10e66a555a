/*
 * Injects the journey WhoForFragment with the absence employees repository, app preferences and
 * analytics, all through a single inject call.
 */
package features.absence.journey.common.ui;

import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;

import features.employees.data2.AbsenceEmployeesRepository;

public final class WhoForFragmentJourneyInjector {

  public static void injectMembers(WhoForFragment target,
      AbsenceEmployeesRepository absenceEmployeesRepository, AppPreferences appPreferences,
      AnalyticsTracker analytics) {
    target.inject(absenceEmployeesRepository, appPreferences, analytics);
  }
}
