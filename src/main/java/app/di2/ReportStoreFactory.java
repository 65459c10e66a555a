/*
 * Supplies a NotificationsApi by taking a Retrofit from its provider and passing it to
 * ApiServiceModule.provideNotificationsApi. The static provideReportStore does the same work for
 * callers that already hold the module and a Retrofit.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import notifications.NotificationsApi;
import retrofit2.Retrofit;

public final class ReportStoreFactory implements Factory<NotificationsApi> {
    private final ApiServiceModule module;
    private final Provider<Retrofit> provider;

    public ReportStoreFactory(ApiServiceModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ReportStoreFactory create(ApiServiceModule apiServiceModule, Provider<Retrofit> provider) {
        return new ReportStoreFactory(apiServiceModule, provider);
    }

    public static NotificationsApi provideReportStore(ApiServiceModule instance, Retrofit retrofit) {
        // Whatever the method name suggests, the value is the module's NotificationsApi. A null
        // result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideNotificationsApi(retrofit));
    }

    @Override
    public NotificationsApi get() {
        // The Retrofit is resolved on every call; this class caches nothing.
        return provideReportStore(this.module, this.provider.get());
    }
}
