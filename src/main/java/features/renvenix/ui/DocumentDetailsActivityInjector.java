/*
 * Hands the analytics tracker and document repository to the activity's inject method, keeping the
 * parameter order.
 */
package features.renvenix.ui;

import common.analytics.AnalyticsTracker;

public final class DocumentDetailsActivityInjector {
    public static void inject(DocumentDetailsActivity target, AnalyticsTracker analyticsTracker, RenveNixRepository repository){
        target.inject(analyticsTracker, repository);
    }
}
