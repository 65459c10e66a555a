/*
 * Supplies a HolidayApi binding: get fetches the Retrofit from its provider and hands it, with the
 * module, to the static provide method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import features.absence.planned.data.HolidayApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AbsenceRecordServiceFactory implements Factory<HolidayApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AbsenceRecordServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HolidayApi get() {
        // Nothing is cached, so each call re-queries the Retrofit provider and asks the module for
        // another HolidayApi.
        return provideAbsenceRecordService(module, retrofitProvider.get());
    }

    public static AbsenceRecordServiceFactory create(ApiServiceModule module,
            Provider<Retrofit> retrofitProvider) {
        return new AbsenceRecordServiceFactory(module, retrofitProvider);
    }

    public static HolidayApi provideAbsenceRecordService(ApiServiceModule module, Retrofit retroFit) {
        // A null from provideHolidayApi makes checkNotNull throw NullPointerException instead of
        // returning null.
        return Preconditions.checkNotNull(module.provideHolidayApi(retroFit));
    }
}
