package app.di2;

import dependency.ProvisionChecks;
import dependency.Supplier;
import features.shifts.domain.ShiftConflictResolver;

public final class ShiftsRepositoryFactory implements Supplier<ShiftConflictResolver> {
    /**
     * Returns the module's provideShiftRepository() result, typed as ShiftConflictResolver, passed
     * through ProvisionChecks.checkNotNull.
     */
    public static ShiftConflictResolver provideShiftsRepository(RepositoryModule instance) {
        return ProvisionChecks.checkNotNull(instance.provideShiftRepository());
    }
}
