/*
 * Supplies Android Resources by taking the Application from its provider and passing it to
 * AppModule.provideResources. The static provideResources does the same work for callers that
 * already hold both values.
 */
package app.di2;

import android.app.Application;
import android.content.res.Resources;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
    private final AppModule module;
    private final Provider<Application> provider;

    public ResourcesFactory(AppModule module, Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ResourcesFactory create(AppModule module, Provider<Application> provider) {
        return new ResourcesFactory(module, provider);
    }

    public static Resources provideResources(AppModule instance, Application applicationContext) {
        // The Application is forwarded as is; a null result from the module throws a
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideResources(applicationContext));
    }

    @Override
    public Resources get() {
        // The Application is fetched again on every call, and the module builds the result each
        // time.
        return provideResources(this.module, this.provider.get());
    }
}
