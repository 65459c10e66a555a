/*
 * Passes the profile interactor and analytics tracker to the root fragment through
 * setDependencies.
 */
package features.profile.ui;

import common.analytics.AnalyticsTracker;

public final class ProfileRootFragmentInjector {

    public static void inject(ProfileRootFragment target, ProfileInteractor interactor, AnalyticsTracker tracker) {
        target.setDependencies(interactor, tracker);
    }
}
