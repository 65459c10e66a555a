/*
 * Declares the Dagger subcomponent whose factory builds an injector for RotasListFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.RotasListFragment;

@dagger.Subcomponent
public interface RotasListFragmentSubcomponent
  extends AndroidInjector<RotasListFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<RotasListFragment> {
  }
}
