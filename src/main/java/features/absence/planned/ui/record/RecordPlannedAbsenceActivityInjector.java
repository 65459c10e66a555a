/*
 * Supplies the activity that records a planned absence with its twelve collaborators in one call:
 * use cases, repositories, profile sources, stored settings and the analytics tracker. The static
 * inject method holds no state and adds no logic.
 */
package features.absence.planned.ui.record;

import common.analytics.AnalyticsTracker;
import common.settings.AppPreferences;
import common.settings.ProfileStore;

import features.absence.planned.domain.usecases.AbsenceContractUseCase;
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase;
import features.absence.planned.domain.usecases.HolidayEntitlementUseCase;
import features.absence.planned.domain.usecases.PlannedAbsenceSaver;

import features.employees.data2.EmployeeRepository;

import absence.repository.ConflictRepository;

import app.profile.ProfileApi2;

import profile.ProfileRepository;
import profile.metrics.ProfileValueProvider;

public final class RecordPlannedAbsenceActivityInjector {

    /**
     * The arguments reach injectDependencies in exactly the order they are declared here, and the
     * call is positional. A new dependency therefore has to be added at the same position in both
     * lists.
     */
    public static void inject(RecordPlannedAbsenceActivity target, AbsencePeriodDetailsUseCase detailsUsecase, ConflictRepository conflictRepository, PlannedAbsenceSaver absenceSaver,
            AbsenceContractUseCase usecase, EmployeeRepository employeeRepository, ProfileRepository profileRepository, HolidayEntitlementUseCase holidayEntitlementUseCase,
            ProfileValueProvider profileValueProvider, ProfileApi2 profileApi, ProfileStore profileStore, AppPreferences appPreferences, AnalyticsTracker tracker) {
        target.injectDependencies(detailsUsecase, conflictRepository, absenceSaver, usecase, employeeRepository, profileRepository, holidayEntitlementUseCase, profileValueProvider, profileApi, profileStore,
                appPreferences, tracker);
    }
}
