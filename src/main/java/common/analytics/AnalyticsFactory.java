/*
 * Builds FirebaseAnalyticsTracker objects for injection. create wraps a Context provider, and each
 * get call fetches a Context from it and passes it to newInstance, so every call yields a new
 * tracker.
 */
package common.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<FirebaseAnalyticsTracker> {
  private final Provider<Context> contextProvider;

  public AnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsFactory create(Provider<Context> contextProvider) {
    return new AnalyticsFactory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the tracker without any provider.
   */
  public static FirebaseAnalyticsTracker newInstance(Context context) {
    return new FirebaseAnalyticsTracker(context);
  }
}
