/*
 * Declares the Dagger subcomponent whose factory creates an injector for
 * ListOtherAbsencesActivity's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.ListOtherAbsencesActivity;

@dagger.Subcomponent
public interface ListOtherAbsencesActivitySubcomponent
  extends AndroidInjector<ListOtherAbsencesActivity> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ListOtherAbsencesActivity> {
  }
}
