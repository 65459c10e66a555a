/*
 * Declares the Dagger subcomponent whose factory builds an injector for ListFurloughActivity's
 * injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.ListFurloughActivity;

@dagger.Subcomponent
public interface ListFurloughActivitySubcomponent
  extends AndroidInjector<ListFurloughActivity> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ListFurloughActivity> {
  }
}
