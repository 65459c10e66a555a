/*
 * Supplies an EapApi binding: get takes the Retrofit from its provider and passes it, with the
 * module, to provideOvertimeApi.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eap.repository.EapApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class OvertimeApiServiceFactory implements Factory<EapApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public OvertimeApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public EapApi get() {
        // Re-reads the Retrofit provider on every call and keeps no instance, so the module is
        // asked each time.
        return provideOvertimeApi(module, retrofitProvider.get());
    }

    public static OvertimeApiServiceFactory create(ApiServiceModule module,
            Provider<Retrofit> retrofitProvider) {
        return new OvertimeApiServiceFactory(module, retrofitProvider);
    }

    public static EapApi provideOvertimeApi(ApiServiceModule module, Retrofit retroFit) {
        // checkNotNull throws NullPointerException if provideEapApi returns null.
        return Preconditions.checkNotNull(module.provideEapApi(retroFit));
    }
}
