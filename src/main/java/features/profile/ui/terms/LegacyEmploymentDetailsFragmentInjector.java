/*
 * Hands a LegacyEmploymentDetailsFragment a profile repository, a profile updater, an
 * EmploymentDetailsLoader and an analytics tracker in one injectDependencies call, in that order.
 */
package features.profile.ui.terms;

import common.analytics.AnalyticsTracker;

import profile.ProfileRepository;
import profile.ProfileUpdater;

public final class LegacyEmploymentDetailsFragmentInjector {
    public static void inject(LegacyEmploymentDetailsFragment instance, ProfileRepository profileRepository, ProfileUpdater profileUpdater, EmploymentDetailsLoader loader, AnalyticsTracker analyticsTracker) {
        instance.injectDependencies(profileRepository, profileUpdater, loader, analyticsTracker);
    }
}
