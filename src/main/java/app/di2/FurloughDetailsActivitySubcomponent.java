package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.details.FurloughDetailsActivity;

/**
 * Injector for FurloughDetailsActivity, created through its Builder for each activity.
 */
public interface FurloughDetailsActivitySubcomponent
  extends AndroidInjector<FurloughDetailsActivity> {
  interface Builder extends AndroidInjector.Factory<FurloughDetailsActivity> {
  }
}
