/*
 * Passes an AnalyticsTracker to an AboutUsActivity through its inject method.
 */
package features.aboutus.ui;

import common.analytics.AnalyticsTracker;

public final class AboutUsActivityInjector {

  public static void injectAnalytics(AboutUsActivity target, AnalyticsTracker analytics) {
    target.inject(analytics);
  }
}
