/*
 * Supplies FeatureFlags.DefaultFeatureFlags with no dependencies, building a new object with its
 * no-argument constructor on every get().
 */
package app.di2;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory<FeatureFlags.DefaultFeatureFlags> {
  @Override
  public FeatureFlags.DefaultFeatureFlags get() {
    return provideInstance();
  }

  public static FeatureFlags.DefaultFeatureFlags provideInstance() {
    return new FeatureFlags.DefaultFeatureFlags();
  }

  public static InstanceFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initialises this holder once, on first use by instance(), so every call shares one
   * factory.
   */
  private static final class InstanceHolder {
    private static final InstanceFactory INSTANCE = new InstanceFactory();
  }
}
