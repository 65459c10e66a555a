/*
 * Declares the Dagger subcomponent whose factory creates the injector for
 * LegacyShiftsWrapperActivity's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.legacy.LegacyShiftsWrapperActivity;

@dagger.Subcomponent
public interface LegacyShiftsWrapperActivitySubcomponent
  extends AndroidInjector<LegacyShiftsWrapperActivity> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<LegacyShiftsWrapperActivity> {
  }
}
