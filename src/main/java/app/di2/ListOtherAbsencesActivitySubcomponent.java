package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.ListOtherAbsencesActivity;

/**
 * Injector for ListOtherAbsencesActivity, created through its Builder for each activity.
 */
public interface ListOtherAbsencesActivitySubcomponent
  extends AndroidInjector<ListOtherAbsencesActivity> {
  interface Builder extends AndroidInjector.Factory<ListOtherAbsencesActivity> {
  }
}
