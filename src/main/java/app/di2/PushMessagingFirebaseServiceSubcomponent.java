package app.di2;

import dagger.android.AndroidInjector;
import features.pushmessages.ui.PushMessagingFirebaseService;

/**
 * Injector for PushMessagingFirebaseService, created through its Builder for each service.
 */
public interface PushMessagingFirebaseServiceSubcomponent
  extends AndroidInjector<PushMessagingFirebaseService> {
  interface Builder extends AndroidInjector.Factory<PushMessagingFirebaseService> {
  }
}
