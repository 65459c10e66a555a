package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.RotasListFragment;

/**
 * Injector for RotasListFragment, created through its Builder for each fragment.
 */
public interface RotasListFragmentSubcomponent
  extends AndroidInjector<RotasListFragment> {
  interface Builder extends AndroidInjector.Factory<RotasListFragment> {
  }
}
