/*
 * Declares a subcomponent whose Builder takes a RequestFormFragment and returns an injector for
 * its members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.form.RequestFormFragment;

@dagger.Subcomponent
public interface RequestFormFragmentSubcomponent extends AndroidInjector<RequestFormFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<RequestFormFragment> {
    }
}
