/*
 * Declares a subcomponent whose Builder takes a ShiftListFragment and returns an injector for its
 * members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ShiftListFragment;

@dagger.Subcomponent
public interface ShiftListFragmentSubcomponent extends AndroidInjector<ShiftListFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<ShiftListFragment> {
    }
}
