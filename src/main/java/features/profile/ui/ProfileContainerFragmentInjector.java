/*
 * Supplies the container fragment's profile interactor and analytics tracker through
 * setDependencies.
 */
package features.profile.ui;

import common.analytics.AnalyticsTracker;

public final class ProfileContainerFragmentInjector {

    public static void inject(ProfileContainerFragment target, ProfileInteractor interactor, AnalyticsTracker analyticsTracker) {
        target.setDependencies(interactor, analyticsTracker);
    }
}
