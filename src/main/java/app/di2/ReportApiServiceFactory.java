/*
 * Supplies a ReportApi by taking a Retrofit from its provider and passing it to
 * ApiServiceModule.provideReportApi. The static provideReportApiService does the same work when
 * both arguments are already at hand.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import reports.ReportApi;
import retrofit2.Retrofit;

public final class ReportApiServiceFactory implements Factory<ReportApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> provider;

    public ReportApiServiceFactory(ApiServiceModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ReportApiServiceFactory create(ApiServiceModule module, Provider<Retrofit> provider) {
        return new ReportApiServiceFactory(module, provider);
    }

    public static ReportApi provideReportApiService(ApiServiceModule module, Retrofit retrofit) {
        // A null from the module throws a NullPointerException here instead of reaching
        // dependents.
        return Preconditions.checkNotNull(module.provideReportApi(retrofit));
    }

    @Override
    public ReportApi get() {
        return provideReportApiService(this.module, this.provider.get());
    }
}
