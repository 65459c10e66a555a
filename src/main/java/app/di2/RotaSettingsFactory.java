package app.di2;

import app.auth3.ApiUrlExtractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes only a static method; it yields the ApiUrlExtractor returned by provideLeaveRepository.
 */
public final class RotaSettingsFactory implements Factory<ApiUrlExtractor> {
    public static ApiUrlExtractor provideRotaSettings(RepositoryModule module) {
        return Preconditions.checkNotNull(module.provideLeaveRepository());
    }
}
