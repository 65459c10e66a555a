package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import core.resources.DateProvider;

/**
 * Exposes only a static method; it yields the DateProvider returned by provideApiClient.
 */
public final class NoDependencyFactory implements Factory<DateProvider> {
    public static DateProvider provideAccountService(CoreModule module) {
        return Preconditions.checkNotNull(module.provideApiClient());
    }
}
