/*
 * Supplies a MedicalDocumentService binding: get takes the Retrofit from its provider and passes
 * it, with the module, to the static provideApi.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import sickness.document.MedicalDocumentService;

public final class ApiServiceFactoryTwo implements Factory<MedicalDocumentService> {
    private final ApiServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactoryTwo(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MedicalDocumentService get() {
        // The provider and the module are consulted on every call because this class holds no
        // cached service.
        return provideApi(module, retrofitProvider.get());
    }

    public static ApiServiceFactoryTwo create(ApiServiceModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactoryTwo(module, retrofitProvider);
    }

    public static MedicalDocumentService provideApi(ApiServiceModule module, Retrofit retroFit) {
        // checkNotNull throws NullPointerException when provideMedicalDocumentService returns
        // null, so null never leaves this method.
        return Preconditions.checkNotNull(module.provideMedicalDocumentService(retroFit));
    }
}
