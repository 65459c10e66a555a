/*
 * Passes feature flags, a ViewModelProvider.Factory and the analytics tracker to the activity's
 * injectDependencies method, keeping the parameter order.
 */
package features.dashboard2;

import androidx.lifecycle.ViewModelProvider;

import app.featureflags2.FeatureFlags;

import common.analytics.AnalyticsTracker;

public final class Dashboard2021ActivityInjector {
    public static void inject(Dashboard2021Activity dashboard2021Activity, FeatureFlags featureFlags,
                              ViewModelProvider.Factory factory, AnalyticsTracker analyticsTracker) {
        dashboard2021Activity.injectDependencies(featureFlags, factory, analyticsTracker);
    }
}
