/*
 * Supplies a CalendarApi to the Dagger graph by passing a Retrofit from its provider to
 * ApiServiceModule.provideCalendarApi.
 */
package app.di2;

import app.absence.CalendarApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class TimesheetApiServiceFactory implements Factory<CalendarApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofit;

  public TimesheetApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public CalendarApi get() {
    // Retrofit is looked up on every call before the static method runs, and no result is kept in
    // this class.
    return provideTimesheetApiService(module, retrofit.get());
  }

  public static CalendarApi provideTimesheetApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if provideCalendarApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarApi(retrofit));
  }

  public static TimesheetApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofit) {
    return new TimesheetApiServiceFactory(module, retrofit);
  }
}
