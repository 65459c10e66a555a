/*
 * Declares the Dagger subcomponent whose factory builds an injector for ListHolidayActivity's
 * injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.ListHolidayActivity;

@dagger.Subcomponent
public interface ListHolidayActivitySubcomponent
  extends AndroidInjector<ListHolidayActivity> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ListHolidayActivity> {
  }
}
