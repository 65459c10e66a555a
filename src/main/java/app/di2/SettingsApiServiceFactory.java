/*
 * Supplies a DocumentApi binding: get takes the Retrofit from its provider and passes it, with the
 * module, to provideSettingsApi.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import features.renvenix.data.DocumentApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SettingsApiServiceFactory implements Factory<DocumentApi> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SettingsApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DocumentApi get() {
        // Re-reads the Retrofit provider on every call and keeps no instance, so the module is
        // asked each time.
        return provideSettingsApi(module, retrofitProvider.get());
    }

    public static SettingsApiServiceFactory create(ApiServiceModule module,
            Provider<Retrofit> retrofitProvider) {
        return new SettingsApiServiceFactory(module, retrofitProvider);
    }

    public static DocumentApi provideSettingsApi(ApiServiceModule module, Retrofit retroFit) {
        // checkNotNull throws NullPointerException if provideDocumentApi returns null.
        return Preconditions.checkNotNull(module.provideDocumentApi(retroFit));
    }
}
