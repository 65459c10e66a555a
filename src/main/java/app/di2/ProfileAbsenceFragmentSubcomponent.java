/*
 * Declares the Dagger subcomponent whose factory builds an injector for ProfileAbsenceFragment's
 * injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.absence.ProfileAbsenceFragment;

@dagger.Subcomponent
public interface ProfileAbsenceFragmentSubcomponent
  extends AndroidInjector<ProfileAbsenceFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ProfileAbsenceFragment> {
  }
}
