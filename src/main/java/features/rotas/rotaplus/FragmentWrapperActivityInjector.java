/*
 * Gives a FragmentWrapperActivity an activity-level feedback popup factory and a LabsVmoFactory
 * through injectDependencies, in that order.
 */
package features.rotas.rotaplus;

import common.ui.FeedbackPopupController;

import features.brightlabs.LabsVmoFactory;

public final class FragmentWrapperActivityInjector {
    public static void inject(FragmentWrapperActivity instance, FeedbackPopupController.ActivityPopupFactory activityPopupFactory, LabsVmoFactory labsVmoFactory) {
        instance.injectDependencies(activityPopupFactory, labsVmoFactory);
    }
}
