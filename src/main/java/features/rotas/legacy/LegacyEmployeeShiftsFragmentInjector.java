/*
 * Hands a LegacyEmployeeShiftsFragment its RotaListStore, an analytics tracker and app preferences
 * in one injectDependencies call, in that argument order.
 */
package features.rotas.legacy;

import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;

import features.shifts.ui.RotaListStore;

public final class LegacyEmployeeShiftsFragmentInjector {
    public static void inject(LegacyEmployeeShiftsFragment instance, RotaListStore rotaListStore, AnalyticsTracker analyticsTracker, AppPreferences appPreferences) {
        instance.injectDependencies(rotaListStore, analyticsTracker, appPreferences);
    }
}
