/*
 * Dagger-style factory that builds an AbsenceRepositoryImpl: get pulls a CalendarApi from the
 * injected provider on every call and hands it to newInstance, which is a plain constructor call,
 * so each get yields a new repository.
 */
package app.absence;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFactory implements Factory<AbsenceRepositoryImpl> {
  private final Provider<CalendarApi> provider;

  public FeatureFactory(Provider<CalendarApi> provider) {
    this.provider = provider;
  }

  public static FeatureFactory create(Provider<CalendarApi> provider) {
    return new FeatureFactory(provider);
  }

  public static AbsenceRepositoryImpl newInstance(CalendarApi feature) {
    return new AbsenceRepositoryImpl(feature);
  }

  @Override
  public AbsenceRepositoryImpl get() {
    return newInstance(provider.get());
  }
}
