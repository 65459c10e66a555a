/*
 * Provides a DateProvider from CoreModule with no other inputs, so get needs nothing but the
 * module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import core.resources.DateProvider;

/**
 * Its static method, which get() calls, yields the DateProvider returned by provideApiClient.
 */
public final class NoDependencyFactory implements Factory<DateProvider> {
    private final CoreModule module;

    public NoDependencyFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public DateProvider get() {
        return provideAccountService(module);
    }

    public static DateProvider provideAccountService(CoreModule module) {
        // Throws NullPointerException when provideApiClient returns null; the module is asked
        // again on every call.
        return Preconditions.checkNotNull(module.provideApiClient());
    }
}
