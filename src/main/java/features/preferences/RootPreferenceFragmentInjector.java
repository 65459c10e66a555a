/*
 * Passes the session end launcher, version checker and analytics tracker, in that order, to the
 * fragment's inject method.
 */
package features.preferences;

import app.config.VersionChecker;
import app.logout.EndSessionLauncher;

import common.analytics.AnalyticsTracker;

public final class RootPreferenceFragmentInjector {

    public static void inject(RootPreferenceFragment target, EndSessionLauncher endSessionLauncher, VersionChecker versionChecker, AnalyticsTracker tracker) {
        target.inject(endSessionLauncher, versionChecker, tracker);
    }
}
