/*
 * Hands the notification list view model and analytics tracker to the fragment's
 * injectDependencies method.
 */
package features.notifications.ui;

import common.analytics.AnalyticsTracker;

public final class NotificationFragmentInjector {
    public static void inject(NotificationFragment target, NotificationListViewModel notificationViewModel, AnalyticsTracker tracker) {
        target.injectDependencies(notificationViewModel, tracker);
    }
}
