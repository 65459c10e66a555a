/*
 * Provides a FeatureToggle from RepositoryModule alone, with get deferring to the static method
 * and no other inputs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.FeatureToggle;

/**
 * Its static method, which get() calls, yields the FeatureToggle returned by provideRosterRepository.
 */
public final class SettingsServiceFactory implements Factory<FeatureToggle> {
    private final RepositoryModule module;

    public SettingsServiceFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public FeatureToggle get() {
        return provideSettingsService(module);
    }

    public static FeatureToggle provideSettingsService(RepositoryModule module) {
        // checkNotNull throws NullPointerException on a null result; nothing is cached between
        // calls.
        return Preconditions.checkNotNull(module.provideRosterRepository());
    }
}
