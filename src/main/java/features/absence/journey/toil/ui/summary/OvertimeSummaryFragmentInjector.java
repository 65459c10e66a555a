/*
 * Passes an AnalyticsTracker to an OvertimeSummaryFragment through its inject method.
 */
package features.absence.journey.toil.ui.summary;

import common.analytics.AnalyticsTracker;

public final class OvertimeSummaryFragmentInjector {

  public static void injectMembers(OvertimeSummaryFragment target, AnalyticsTracker analytics) {
    target.inject(analytics);
  }
}
