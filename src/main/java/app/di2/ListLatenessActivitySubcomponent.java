/*
 * Declares the Dagger subcomponent whose factory builds an injector for ListLatenessActivity's
 * injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.lateness.ui.ListLatenessActivity;

@dagger.Subcomponent
public interface ListLatenessActivitySubcomponent
  extends AndroidInjector<ListLatenessActivity> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ListLatenessActivity> {
  }
}
