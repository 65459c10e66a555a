package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.legacy.LegacyEmployeeShiftsFragment;

/**
 * Injector for LegacyEmployeeShiftsFragment, created through its Builder for each fragment.
 */
public interface LegacyEmployeeShiftsFragmentSubcomponent
  extends AndroidInjector<LegacyEmployeeShiftsFragment> {
  interface Builder extends AndroidInjector.Factory<LegacyEmployeeShiftsFragment> {
  }
}
