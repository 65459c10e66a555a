/*
 * Declares a subcomponent whose Builder takes a RotaDetailFragment and returns an injector for its
 * members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.RotaDetailFragment;

@dagger.Subcomponent
public interface RotaDetailFragmentSubcomponent extends AndroidInjector<RotaDetailFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<RotaDetailFragment> {
    }
}
