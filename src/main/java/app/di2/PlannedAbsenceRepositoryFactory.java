/*
 * Supplies an OtherAbsenceApi by taking a Retrofit from its provider and passing it to
 * ApiServiceModule.provideOtherAbsenceApi. The static providePlannedAbsenceRepository runs the
 * same binding for callers holding both arguments.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import features.absence.planned.data.OtherAbsenceApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PlannedAbsenceRepositoryFactory implements Factory<OtherAbsenceApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> provider;

    public PlannedAbsenceRepositoryFactory(ApiServiceModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PlannedAbsenceRepositoryFactory create(ApiServiceModule module, Provider<Retrofit> provider) {
        return new PlannedAbsenceRepositoryFactory(module, provider);
    }

    public static OtherAbsenceApi providePlannedAbsenceRepository(ApiServiceModule module, Retrofit retrofit) {
        // The returned type is OtherAbsenceApi, from the module's provideOtherAbsenceApi, whatever
        // the method name says. A null result throws a NullPointerException.
        return Preconditions.checkNotNull(module.provideOtherAbsenceApi(retrofit));
    }

    @Override
    public OtherAbsenceApi get() {
        // Each call fetches a Retrofit again; nothing is cached in this class.
        return providePlannedAbsenceRepository(this.module, this.provider.get());
    }
}
