/*
 * Declares a subcomponent whose Builder takes a WhoForFragment and returns an AndroidInjector that
 * fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.common.ui.record.fragments.WhoForFragment;

@dagger.Subcomponent
public interface WhoForFragmentSubcomponent2 extends AndroidInjector<WhoForFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<WhoForFragment> {
    }
}
