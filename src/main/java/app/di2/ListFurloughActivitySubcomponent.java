package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.ListFurloughActivity;

/**
 * Injector for ListFurloughActivity, created through its Builder for each activity.
 */
public interface ListFurloughActivitySubcomponent
  extends AndroidInjector<ListFurloughActivity> {
  interface Builder extends AndroidInjector.Factory<ListFurloughActivity> {
  }
}
