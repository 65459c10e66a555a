/*
 * Supplies a ShiftConflictResolver by calling RepositoryModule.provideShiftRepository on every
 * get(). It has no provider dependencies and no static create, so it is built only through its
 * constructor.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import features.shifts.domain.ShiftConflictResolver;

public final class ShiftsRepositoryFactory implements Factory<ShiftConflictResolver> {
    private final RepositoryModule module;

    public ShiftsRepositoryFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public ShiftConflictResolver get() {
        return provideShiftsRepository(module);
    }

    public static ShiftConflictResolver provideShiftsRepository(RepositoryModule instance) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideShiftRepository());
    }
}
