/*
 * Declares the Dagger subcomponent whose factory builds an injector for LicensesActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.licenses.ui.LicensesActivity;

@dagger.Subcomponent
public interface LicensesActivitySubcomponent
  extends AndroidInjector<LicensesActivity> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<LicensesActivity> {
  }
}
