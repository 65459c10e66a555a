package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.toil.ui.summary.pages.RequestsPageFragment;

/**
 * Injector for RequestsPageFragment; the Builder supplies its factory.
 */
public interface RequestsPageFragmentSubcomponent extends AndroidInjector<RequestsPageFragment> {

    public interface Builder extends AndroidInjector.Factory<RequestsPageFragment> {
    }
}
