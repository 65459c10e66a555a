/*
 * Supplies DefaultSchedulerProvider objects. create always returns one shared factory, held in a
 * nested holder class, but get still builds a new provider on every call.
 */
package common.rx;

import dagger.internal.Factory;

public final class SchedulersFactory implements Factory<DefaultSchedulerProvider> {
  @Override
  public DefaultSchedulerProvider get() {
    return provideSchedulerProvider();
  }

  public static SchedulersFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static DefaultSchedulerProvider provideSchedulerProvider() {
    return new DefaultSchedulerProvider();
  }

  private static final class SingletonHolder {
    private static final SchedulersFactory INSTANCE = new SchedulersFactory();
  }
}
