/*
 * Gives a LegacyRotasFragment a ShiftSource from this package and an analytics tracker via
 * injectDependencies.
 */
package features.rotas.legacy;

import common.analytics.AnalyticsTracker;

public final class LegacyRotasFragmentInjector {
    public static void inject(LegacyRotasFragment instance, ShiftSource shiftSource, AnalyticsTracker analyticsTracker) {
        instance.injectDependencies(shiftSource, analyticsTracker);
    }
}
