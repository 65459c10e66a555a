/*
 * Provides a NonceGenerator from RepositoryModule alone: get defers to the static
 * provideReportSettings, which calls provideQueryRepository.
 */
package app.di2;

import app.auth2.NonceGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportSettingsFactory implements Factory<NonceGenerator> {
    private final RepositoryModule module;

    public ReportSettingsFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public NonceGenerator get() {
        return provideReportSettings(module);
    }

    public static ReportSettingsFactory create(RepositoryModule module) {
        return new ReportSettingsFactory(module);
    }

    public static NonceGenerator provideReportSettings(RepositoryModule module) {
        // checkNotNull throws NullPointerException on a null result; the module is asked afresh on
        // each call.
        return Preconditions.checkNotNull(module.provideQueryRepository());
    }
}
