package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.legacy.LegacyRotasFragment;

/**
 * Injector for LegacyRotasFragment, created through its Builder for each fragment.
 */
public interface LegacyRotasFragmentSubcomponent
  extends AndroidInjector<LegacyRotasFragment> {
  interface Builder extends AndroidInjector.Factory<LegacyRotasFragment> {
  }
}
