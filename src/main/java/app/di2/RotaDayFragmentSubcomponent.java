/*
 * Declares a subcomponent whose Builder takes a RotaDayFragment and returns an injector for its
 * members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.shifts.ui.RotaDayFragment;

@dagger.Subcomponent
public interface RotaDayFragmentSubcomponent extends AndroidInjector<RotaDayFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<RotaDayFragment> {
    }
}
