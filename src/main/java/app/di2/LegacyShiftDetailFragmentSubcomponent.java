/*
 * Declares the Dagger subcomponent whose factory builds an injector for
 * LegacyShiftDetailFragment's members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.legacy.LegacyShiftDetailFragment;

@dagger.Subcomponent
public interface LegacyShiftDetailFragmentSubcomponent
  extends AndroidInjector<LegacyShiftDetailFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<LegacyShiftDetailFragment> {
  }
}
