/*
 * Gives a WhatsNewFragment an analytics tracker and a WhatsNewRepository through its inject
 * method, tracker first.
 */
package features.whatsnew.ui;

import common.analytics.AnalyticsTracker;

public final class WhatsNewFragmentInjector {
    public static void inject(WhatsNewFragment instance, AnalyticsTracker analyticsTracker, WhatsNewRepository whatsNewRepository) {
        instance.inject(analyticsTracker, whatsNewRepository);
    }
}
