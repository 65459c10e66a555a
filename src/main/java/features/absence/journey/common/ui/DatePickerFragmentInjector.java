/*
 * Passes an AnalyticsTracker to a DatePickerFragment through its inject method.
 */
package features.absence.journey.common.ui;

import common.analytics.AnalyticsTracker;

public final class DatePickerFragmentInjector {

  public static void injectMembers(DatePickerFragment target, AnalyticsTracker analytics) {
    target.inject(analytics);
  }
}
