/*
 * Passes an AnalyticsTracker to an AbsenceConflictActivity through its injectAnalytics method.
 */
package features.absence.journey.common.ui;

import common.analytics.AnalyticsTracker;

public final class AbsenceConflictActivityInjector {

  public static void injectAnalytics(AbsenceConflictActivity target, AnalyticsTracker analytics) {
    target.injectAnalytics(analytics);
  }
}
