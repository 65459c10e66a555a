/*
 * Passes an AnalyticsTracker to a ToilPageFragment through its inject method.
 */
package features.absence.journey.toil.ui.summary.pages;

import common.analytics.AnalyticsTracker;

public final class ToilPageFragmentInjector {

  public static void injectMembers(ToilPageFragment target, AnalyticsTracker analytics) {
    target.inject(analytics);
  }
}
