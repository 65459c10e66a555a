/*
 * Declares the Dagger subcomponent whose factory builds an injector for LegacyRotasFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.legacy.LegacyRotasFragment;

@dagger.Subcomponent
public interface LegacyRotasFragmentSubcomponent
  extends AndroidInjector<LegacyRotasFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<LegacyRotasFragment> {
  }
}
