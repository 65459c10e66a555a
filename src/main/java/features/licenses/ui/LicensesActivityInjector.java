/*
 * Sets the activity's only dependency here, the analytics tracker, through injectAnalyticsTracker.
 */
package features.licenses.ui;

import common.analytics.AnalyticsTracker;

public final class LicensesActivityInjector {
    public static void inject(LicensesActivity target, AnalyticsTracker analyticsTracker) {
        target.injectAnalyticsTracker(analyticsTracker);
    }
}
