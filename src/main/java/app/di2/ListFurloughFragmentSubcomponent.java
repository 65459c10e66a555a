/*
 * Declares the Dagger subcomponent whose factory builds an injector for ListFurloughFragment's
 * injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.ListFurloughFragment;

@dagger.Subcomponent
public interface ListFurloughFragmentSubcomponent
  extends AndroidInjector<ListFurloughFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ListFurloughFragment> {
  }
}
