/*
 * Passes an AnalyticsTracker to a StartEndTimePickerFragment through its inject method.
 */
package features.absence.journey.common.ui;

import common.analytics.AnalyticsTracker;

public final class StartEndTimePickerInjector {

  public static void injectMembers(StartEndTimePickerFragment target, AnalyticsTracker analytics) {
    target.inject(analytics);
  }
}
