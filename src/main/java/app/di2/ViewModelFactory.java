/*
 * Supplies the planner ViewModel: get resolves a CalendarRepository and PermissionChecks from
 * their providers and passes them to ViewModelCreators.createPlannerViewModel through the static
 * provideViewModel.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import features.calendar.data.CalendarRepository;
import app.overtime.PermissionChecks;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<ViewModel> {
    private final ViewModelCreators module;

    private final Provider<CalendarRepository> calendarRepositoryProvider;

    private final Provider<PermissionChecks> permissionChecksProvider;

    public ViewModelFactory(ViewModelCreators module,
            Provider<CalendarRepository> calendarRepositoryProvider,
            Provider<PermissionChecks> permissionChecksProvider) {
        this.module = module;
        this.calendarRepositoryProvider = calendarRepositoryProvider;
        this.permissionChecksProvider = permissionChecksProvider;
    }

    /**
     * Static shorthand for the constructor, taking the module and both providers in the same
     * order.
     */
    public static ViewModelFactory create(ViewModelCreators module,
            Provider<CalendarRepository> calendarRepositoryProvider,
            Provider<PermissionChecks> permissionChecksProvider) {
        return new ViewModelFactory(module, calendarRepositoryProvider, permissionChecksProvider);
    }

    public static ViewModel provideViewModel(ViewModelCreators module,
            CalendarRepository calendarRepository, PermissionChecks permissionChecks) {
        // A null from createPlannerViewModel makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(module.createPlannerViewModel(calendarRepository, permissionChecks));
    }

    @Override
    public ViewModel get() {
        // Both providers are queried on every call, calendar repository first, and nothing is
        // cached, so each call returns whatever the module builds this time.
        return provideViewModel(module, calendarRepositoryProvider.get(), permissionChecksProvider.get());
    }
}
