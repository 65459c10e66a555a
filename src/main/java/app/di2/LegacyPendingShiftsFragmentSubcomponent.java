/*
 * Declares the Dagger subcomponent whose factory creates the injector for
 * LegacyPendingShiftsFragment's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.legacy.LegacyPendingShiftsFragment;

@dagger.Subcomponent
public interface LegacyPendingShiftsFragmentSubcomponent
  extends AndroidInjector<LegacyPendingShiftsFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<LegacyPendingShiftsFragment> {
  }
}
