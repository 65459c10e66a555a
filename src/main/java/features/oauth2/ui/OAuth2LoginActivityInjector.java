/*
 * Supplies the login activity with six dependencies through one injectDependencies call. These are
 * an error logger, the init data source (named loginOptions), analytics, a deep link resolver,
 * feature flags and a performance tracer, passed in declared order.
 */
package features.oauth2.ui;

import app.analytics.ErrorLogger;
import app.featureflags2.FeatureFlags;

import common.analytics.AnalyticsTracker;
import common.analytics.PerformanceTracer;

public final class OAuth2LoginActivityInjector {
    public static void inject(OAuth2LoginActivity target, ErrorLogger errorLogger,
                              InitDataSource loginOptions, AnalyticsTracker tracker, DeepLinkResolver navigator,
                              FeatureFlags featureFlags,
                              PerformanceTracer performanceTracer) {
        target.injectDependencies(errorLogger, loginOptions, tracker, navigator, featureFlags, performanceTracer);
    }
}
