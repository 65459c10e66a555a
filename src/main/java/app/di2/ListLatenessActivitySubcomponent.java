package app.di2;

import dagger.android.AndroidInjector;
import features.absence.lateness.ui.ListLatenessActivity;

/**
 * Injector for ListLatenessActivity, created through its Builder for each activity.
 */
public interface ListLatenessActivitySubcomponent
  extends AndroidInjector<ListLatenessActivity> {
  interface Builder extends AndroidInjector.Factory<ListLatenessActivity> {
  }
}
