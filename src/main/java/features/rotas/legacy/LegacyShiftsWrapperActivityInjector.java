/*
 * Supplies a LegacyShiftsWrapperActivity with a LabsVmoFactory through its injectRouter method.
 */
package features.rotas.legacy;

import features.brightlabs.LabsVmoFactory;

public final class LegacyShiftsWrapperActivityInjector {
    public static void inject(LegacyShiftsWrapperActivity instance, LabsVmoFactory labsVmoFactory) {
        instance.injectRouter(labsVmoFactory);
    }
}
