/*
 * Factory for ProfileCache, which needs no dependencies: get and newInstance both construct a new
 * ProfileCache on every call, while the factory object itself is one shared instance held lazily
 * in Holder.
 */
package app.profile;

import dagger.internal.Factory;

public final class ProfileMapperFactory implements Factory<ProfileCache> {

  @Override
  public ProfileCache get() {
    return newInstance();
  }

  public static ProfileMapperFactory instance() {
    return Holder.INSTANCE;
  }

  public static ProfileCache newInstance() {
    return new ProfileCache();
  }

  private static final class Holder {
    private static final ProfileMapperFactory INSTANCE = new ProfileMapperFactory();
  }
}
