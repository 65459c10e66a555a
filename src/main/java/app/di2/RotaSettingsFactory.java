/*
 * Provides an ApiUrlExtractor from RepositoryModule alone, with get deferring to the static method
 * and no other inputs.
 */
package app.di2;

import app.auth3.ApiUrlExtractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its static method, which get() calls, yields the ApiUrlExtractor returned by provideLeaveRepository.
 */
public final class RotaSettingsFactory implements Factory<ApiUrlExtractor> {
    private final RepositoryModule module;

    public RotaSettingsFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public ApiUrlExtractor get() {
        return provideRotaSettings(module);
    }

    public static ApiUrlExtractor provideRotaSettings(RepositoryModule module) {
        // A null from the module throws NullPointerException, and nothing is cached between calls.
        return Preconditions.checkNotNull(module.provideLeaveRepository());
    }
}
