package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.RotaShiftSlotDetailFragment;

/**
 * Injector for RotaShiftSlotDetailFragment, created through its Builder for each fragment.
 */
public interface RotaShiftSlotDetailFragmentSubcomponent
  extends AndroidInjector<RotaShiftSlotDetailFragment> {
  interface Builder extends AndroidInjector.Factory<RotaShiftSlotDetailFragment> {
  }
}
