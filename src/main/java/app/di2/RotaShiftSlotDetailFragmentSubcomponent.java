/*
 * Declares the Dagger subcomponent whose factory creates the injector for
 * RotaShiftSlotDetailFragment's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.RotaShiftSlotDetailFragment;

@dagger.Subcomponent
public interface RotaShiftSlotDetailFragmentSubcomponent
  extends AndroidInjector<RotaShiftSlotDetailFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<RotaShiftSlotDetailFragment> {
  }
}
