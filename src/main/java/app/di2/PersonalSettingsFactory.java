package app.di2;

import app.rota.shifts.ShiftDayGrouper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes only a static method; it yields the ShiftDayGrouper returned by provideRotaRepository.
 */
public final class PersonalSettingsFactory implements Factory<ShiftDayGrouper> {
    public static ShiftDayGrouper providePersonalSettings(RepositoryModule module) {
        return Preconditions.checkNotNull(module.provideRotaRepository());
    }
}
