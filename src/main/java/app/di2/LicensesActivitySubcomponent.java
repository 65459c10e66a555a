package app.di2;

import dagger.android.AndroidInjector;
import features.licenses.ui.LicensesActivity;

/**
 * Injector for LicensesActivity, created through its Builder for each activity.
 */
public interface LicensesActivitySubcomponent
  extends AndroidInjector<LicensesActivity> {
  interface Builder extends AndroidInjector.Factory<LicensesActivity> {
  }
}
