package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.FeatureToggle;

/**
 * Exposes only a static method; it yields the FeatureToggle returned by provideRosterRepository.
 */
public final class SettingsServiceFactory implements Factory<FeatureToggle> {
    public static FeatureToggle provideSettingsService(RepositoryModule module) {
        return Preconditions.checkNotNull(module.provideRosterRepository());
    }
}
