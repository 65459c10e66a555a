/*
 * Declares the Dagger subcomponent whose factory creates the injector for a
 * PushMessagingFirebaseService, filling its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.pushmessages.ui.PushMessagingFirebaseService;

@dagger.Subcomponent
public interface PushMessagingFirebaseServiceSubcomponent
  extends AndroidInjector<PushMessagingFirebaseService> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<PushMessagingFirebaseService> {
  }
}
