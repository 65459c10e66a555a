/*
 * Passes an AnalyticsTracker to a RequestsPageFragment through its inject method.
 */
package features.absence.journey.toil.ui.summary.pages;

import common.analytics.AnalyticsTracker;

public final class RequestsPageFragmentInjector {

  public static void injectMembers(RequestsPageFragment target, AnalyticsTracker analytics) {
    target.inject(analytics);
  }
}
