package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.legacy.LegacyPendingShiftsFragment;

/**
 * Injector for LegacyPendingShiftsFragment, created through its Builder for each fragment.
 */
public interface LegacyPendingShiftsFragmentSubcomponent
  extends AndroidInjector<LegacyPendingShiftsFragment> {
  interface Builder extends AndroidInjector.Factory<LegacyPendingShiftsFragment> {
  }
}
