/*
 * Declares the Dagger subcomponent whose factory creates an injector that fills
 * FurloughDetailsActivity's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.details.FurloughDetailsActivity;

@dagger.Subcomponent
public interface FurloughDetailsActivitySubcomponent
  extends AndroidInjector<FurloughDetailsActivity> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<FurloughDetailsActivity> {
  }
}
