/*
 * Supplies a DataSourceApi by taking a Retrofit from its provider and passing it to
 * ApiServiceModule.provideDataSourceApi. The static provideDataSource does the same work for
 * callers that already hold both arguments.
 */
package app.di2;

import datasource.DataSourceApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DataSourceFactory implements Factory<DataSourceApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> provider;

    public DataSourceFactory(ApiServiceModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DataSourceFactory create(ApiServiceModule module, Provider<Retrofit> provider) {
        return new DataSourceFactory(module, provider);
    }

    public static DataSourceApi provideDataSource(ApiServiceModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(module.provideDataSourceApi(retrofit));
    }

    @Override
    public DataSourceApi get() {
        // Each call asks the provider for a Retrofit again; this class caches no DataSourceApi.
        return provideDataSource(this.module, this.provider.get());
    }
}
