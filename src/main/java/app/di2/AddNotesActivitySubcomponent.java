/*
 * Declares the Dagger subcomponent that injects an AddNotesActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import legacy.cyrevel.common.AddNotesActivity;

@dagger.Subcomponent
public interface AddNotesActivitySubcomponent extends AndroidInjector<AddNotesActivity> {

  /**
   * Dagger passes the activity to create to get its injector.
   */
  @dagger.Subcomponent.Factory
  interface AddNotesActivitySubcomponentFactory extends AndroidInjector.Factory<AddNotesActivity> {

  }
}
