/*
 * Passes the analytics tracker and employee hub data source to the activity's inject method.
 */
package features.employeeHub.ui;

import common.analytics.AnalyticsTracker;

public final class EmployeeHubActivityInjector {
    public static void inject(EmployeeHubActivity target, AnalyticsTracker tracker, EmployeeHubDataSource dataSource) {
        target.inject(tracker, dataSource);
    }
}
