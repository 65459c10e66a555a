/*
 * Declares the Dagger subcomponent whose factory creates an injector for
 * EmploymentDetailsFragment, populating its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.terms.EmploymentDetailsFragment;

@dagger.Subcomponent
public interface EmploymentDetailsFragmentSubcomponent
  extends AndroidInjector<EmploymentDetailsFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<EmploymentDetailsFragment> {
  }
}
