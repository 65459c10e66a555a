/*
 * Declares the Dagger subcomponent whose factory builds an injector for ShiftExpandedFragment's
 * injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.shifts.ui.ShiftExpandedFragment;

@dagger.Subcomponent
public interface ShiftExpandedFragmentSubcomponent
  extends AndroidInjector<ShiftExpandedFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ShiftExpandedFragment> {
  }
}
