/*
 * Hands the fragment a ViewModelProvider.Factory and a fragment popup factory, in that order,
 * through injectDependencies.
 */
package features.brightlabs;

import androidx.lifecycle.ViewModelProvider;

import common.ui.FeedbackPopupController.FragmentPopupFactory;

public final class BrightLabsFragmentInjector {

    public static void inject(BrightLabsFragment target, ViewModelProvider.Factory factory, FragmentPopupFactory fragmentPopupFactory) {
        target.injectDependencies(factory, fragmentPopupFactory);
    }
}
