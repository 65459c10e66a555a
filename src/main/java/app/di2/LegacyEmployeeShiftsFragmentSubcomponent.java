/*
 * Declares the Dagger subcomponent whose factory creates the injector for
 * LegacyEmployeeShiftsFragment's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.legacy.LegacyEmployeeShiftsFragment;

@dagger.Subcomponent
public interface LegacyEmployeeShiftsFragmentSubcomponent
  extends AndroidInjector<LegacyEmployeeShiftsFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<LegacyEmployeeShiftsFragment> {
  }
}
