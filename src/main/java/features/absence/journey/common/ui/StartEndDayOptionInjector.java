/*
 * Passes an AnalyticsTracker to a StartEndDayOptionFragment through its inject method.
 */
package features.absence.journey.common.ui;

import common.analytics.AnalyticsTracker;

public final class StartEndDayOptionInjector {

  public static void injectMembers(StartEndDayOptionFragment target, AnalyticsTracker analytics) {
    target.inject(analytics);
  }
}
