package app.di2;

import dagger.internal.Factory;

/**
 * Factory that needs no dependencies, so one shared instance is enough.
 */
public final class InstanceFactory implements Factory<FeatureFlagsModule.DefaultFeatureFlags> {
  @Override
  public FeatureFlagsModule.DefaultFeatureFlags get() {
    return provideInstance();
  }

  /**
   * Returns a new DefaultFeatureFlags on every call; nothing is cached.
   */
  public static FeatureFlagsModule.DefaultFeatureFlags provideInstance() {
    return new FeatureFlagsModule.DefaultFeatureFlags();
  }

  public static InstanceFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class defers creating the singleton until instance() is first called.
   */
  private static final class InstanceHolder {
    private static final InstanceFactory INSTANCE = new InstanceFactory();
  }
}
