/*
 * Passes an AnalyticsTracker to a PaidPageFragment through its inject method.
 */
package features.absence.journey.toil.ui.summary.pages;

import common.analytics.AnalyticsTracker;

public final class PaidPageFragmentInjector {

  public static void injectMembers(PaidPageFragment target, AnalyticsTracker analytics) {
    target.inject(analytics);
  }
}
