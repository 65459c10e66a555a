/*
 * Supplies a FurloughApi binding: get pulls the current Retrofit from its provider and passes it,
 * with the module, to the static provide method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import features.absence.planned.data.FurloughApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AbsenceDataServiceFactory implements Factory<FurloughApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AbsenceDataServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FurloughApi get() {
        // The Retrofit provider is queried on every call and this class caches nothing, so each
        // get asks the module again.
        return provideAbsenceDataService(module, retrofitProvider.get());
    }

    public static AbsenceDataServiceFactory create(ApiServiceModule module,
            Provider<Retrofit> retrofitProvider) {
        return new AbsenceDataServiceFactory(module, retrofitProvider);
    }

    public static FurloughApi provideAbsenceDataService(ApiServiceModule module, Retrofit retroFit) {
        // Throws NullPointerException if providePlannedApi returns null, so a null binding fails
        // here rather than later at use.
        return Preconditions.checkNotNull(module.providePlannedApi(retroFit));
    }
}
