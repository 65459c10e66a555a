/*
 * Declares a subcomponent whose Builder takes a LegacyEmploymentDetailsFragment and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.terms.LegacyEmploymentDetailsFragment;

@dagger.Subcomponent
public interface LegacyEmploymentDetailsFragmentSubcomponent extends AndroidInjector<LegacyEmploymentDetailsFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<LegacyEmploymentDetailsFragment> {
    }
}
