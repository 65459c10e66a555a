/*
 * Forwards the dashboard activity's nine dependencies through a single inject call. These are the
 * dashboard view, the view-model-object factory, the session end launcher, analytics, preferences,
 * the profile store, a tooltip event supplier, the popup factory and a performance tracer.
 */
package features.dashboard.ui;

import app.logout.EndSessionLauncher;
import app.supplier.Supplier;

import common.analytics.AnalyticsTracker;
import common.analytics.PerformanceTracer;
import common.settings.AppPreferences;
import common.settings.ProfileStore;
import common.ui.FeedbackPopupController.ActivityPopupFactory;

public final class DashboardActivityInjector {
    public static void inject(DashboardActivity target, DashboardView dashboardView,
                              DashboardVmoFactory dashboardVmoFactory, EndSessionLauncher endSessionLauncher,
                              AnalyticsTracker analyticsTracker,
                              AppPreferences appPreferences,
                              ProfileStore profileStore,
                              Supplier tooltipEventHandlerSupplier,
                              ActivityPopupFactory activityPopupFactory,
                              PerformanceTracer performanceTracer) {

        // The Supplier argument is declared without a type argument. The call is positional, so
        // the tooltip supplier has to stay in seventh place to line up with inject.
        target.inject(dashboardView, dashboardVmoFactory, endSessionLauncher, analyticsTracker, appPreferences, profileStore, tooltipEventHandlerSupplier, activityPopupFactory,
                performanceTracer);
    }
}
