/*
 * Provides a ShiftDayGrouper from RepositoryModule alone; get delegates to the static method
 * without other dependencies.
 */
package app.di2;

import app.rota.shifts.ShiftDayGrouper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its static method, which get() calls, yields the ShiftDayGrouper returned by provideRotaRepository.
 */
public final class PersonalSettingsFactory implements Factory<ShiftDayGrouper> {
    private final RepositoryModule module;

    public PersonalSettingsFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public ShiftDayGrouper get() {
        return providePersonalSettings(module);
    }

    public static ShiftDayGrouper providePersonalSettings(RepositoryModule module) {
        // A null from the module throws NullPointerException here, and each get calls the module
        // again.
        return Preconditions.checkNotNull(module.provideRotaRepository());
    }
}
