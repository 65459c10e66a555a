/*
 * Adds no members to RequestViewModelImpl.Imp: its ten constructor parameters pass straight
 * through in declared order, so all behaviour comes from that superclass and any concrete
 * subclass.
 */
package features.absence.journey.form.viewModels

import androidx.compose.runtime.internal.StabilityInferred
import absence.repository.AbsenceTypeRepository
import absence.submit.AbsenceSubmitter
import app.absence.request2.AbsenceRequestApi
import common.analytics.AnalyticsTracker
import common.settings.ProfileStore
import features.employees.data2.AbsenceEmployeesRepository
import features.employees.data2.EmployeeRepository
import io.reactivex.rxjava3.core.Scheduler

/**
 * mainScheduler and ioScheduler are both Scheduler and sit last, so their order here must match
 * the superclass constructor; the compiler can't catch a swap.
 */
@StabilityInferred(parameters = 0)
abstract class ChangeRequestViewModel(
    leaveRequestFlow: AbsenceSubmitter,
    defaultRequestFlow: AbsenceSubmitter,
    employeeRepository: AbsenceEmployeesRepository,
    summaryRepository: EmployeeRepository,
    absenceTypeRepository: AbsenceTypeRepository,
    requestCommandFactory: AbsenceRequestApi,
    analytics: AnalyticsTracker,
    settings: ProfileStore,
    mainScheduler: Scheduler,
    ioScheduler: Scheduler
) : RequestViewModelImpl.Imp(
    leaveRequestFlow,
    defaultRequestFlow,
    employeeRepository,
    summaryRepository,
    absenceTypeRepository,
    requestCommandFactory,
    analytics,
    settings,
    mainScheduler,
    ioScheduler
) {
}
