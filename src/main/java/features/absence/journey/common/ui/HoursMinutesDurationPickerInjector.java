/*
 * Passes an AnalyticsTracker to a HoursMinutesDurationPickerFragment through its inject method.
 */
package features.absence.journey.common.ui;

import common.analytics.AnalyticsTracker;

public final class HoursMinutesDurationPickerInjector {

  public static void injectMembers(HoursMinutesDurationPickerFragment target,
      AnalyticsTracker analytics) {
    target.inject(analytics);
  }
}
