/*
 * Supplies the analytics tracker to the fragment's inject method.
 */
package features.renvenix.ui;

import common.analytics.AnalyticsTracker;

public final class PreviewPictureFragmentInjector {

    public static void inject(PreviewPictureFragment target, AnalyticsTracker tracker) {
        target.inject(tracker);
    }
}
