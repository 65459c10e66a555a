package features.absence.planned.ui;

import common.settings.AppPreferences;

public final class ListOtherAbsencesActivityInjector {

  /**
   * Passes the access object and preferences in the order inject declares them.
   */
  public static void injectMembers(ListOtherAbsencesActivity target,
      PlannedAbsenceAccess plannedAbsenceAccess, AppPreferences appPreferences) {
    target.inject(plannedAbsenceAccess, appPreferences);
  }
}
