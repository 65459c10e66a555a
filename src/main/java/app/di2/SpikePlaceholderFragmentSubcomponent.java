/*
 * Declares the Dagger subcomponent whose factory builds an injector for SpikePlaceholderFragment's
 * injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.SpikePlaceholderFragment;

@dagger.Subcomponent
public interface SpikePlaceholderFragmentSubcomponent
  extends AndroidInjector<SpikePlaceholderFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SpikePlaceholderFragment> {
  }
}
