/*
 * Declares a subcomponent whose Builder takes a RequestsPageFragment and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.toil.ui.summary.pages.RequestsPageFragment;

@dagger.Subcomponent
public interface RequestsPageFragmentSubcomponent extends AndroidInjector<RequestsPageFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<RequestsPageFragment> {
    }
}
