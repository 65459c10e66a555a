package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.terms.EmploymentDetailsFragment;

/**
 * Injector for EmploymentDetailsFragment; its Builder creates one per fragment.
 */
public interface EmploymentDetailsFragmentSubcomponent
  extends AndroidInjector<EmploymentDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<EmploymentDetailsFragment> {
  }
}
