/*
 * Passes the analytics tracker into the activity's injectDependencies method.
 */
package features.calendar.ui;

import common.analytics.AnalyticsTracker;

public final class CalendarDatePickerActivityInjector {
    public static void inject(CalendarDatePickerActivity activity, AnalyticsTracker analyticsTracker) {
        activity.injectDependencies(analyticsTracker);
    }
}
