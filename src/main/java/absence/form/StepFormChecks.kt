/*
 * Each function here is an extension on AbsenceSubmitStep that hands the receiver to the matching
 * AbsenceFormUtils check, with the caller's arguments in the same order. No state is kept, so
 * repositories, use cases, the employee and the RequestView must all come from the caller on every
 * call. The loaders take a complete start-end pair, which split can build from a start-end-ongoing
 * triple. The validators take nullable points or period details.
 */
package absence.form

import absence.repository.ConflictRepository
import absence.submit.AbsenceSubmitStep
import app.absence.request2.ContractRepository
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.modelsV2.Absence.Point
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.AbsenceFormUtils
import features.absence.journey.form.viewModels.RequestView
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.employees.domain.models.EmployeeSummary

/*
 * The shared form checks of [AbsenceFormUtils] called from inside a step, which passes itself as
 * the step.
 */

/** The start and end points; the ongoing flag is dropped. */
internal fun Triple<Point, Point, Boolean>.split(): Pair<Point, Point> = AbsenceFormUtils.pointsFromTriple(this)

/** The duration shown when there are no period details: zero days, as in [AbsenceFormFlow]. */
internal fun Duration.Companion.defaultDuration(): Duration = Duration.zero()

/**
 * The optional guid and the id are forwarded together with the conflict repository; the pair is
 * start then end.
 */
internal fun AbsenceSubmitStep.loadConflicts(
    id: Int,
    guid: String?,
    conflictRepository: ConflictRepository,
    datePair: Pair<Point, Point>,
    view: RequestView
) = AbsenceFormUtils.loadConflicts(this, id, guid, conflictRepository, datePair, view)

/**
 * Needs the employee as well as the dates, plus the use case that supplies period details.
 */
internal fun AbsenceSubmitStep.loadPeriodDetails(
    employee: EmployeeSummary,
    periodDetailsUseCase: AbsencePeriodDetailsUseCase,
    datePair: Pair<Point, Point>,
    view: RequestView
) = AbsenceFormUtils.loadPeriodDetails(this, employee, periodDetailsUseCase, datePair, view)

/**
 * Unlike the other loaders, it takes only the request's start point, and needs both the period
 * details use case and the contract repository.
 */
internal fun AbsenceSubmitStep.loadWorkingInfo(
    employee: EmployeeSummary,
    requestStart: Point,
    periodDetailsUseCase: AbsencePeriodDetailsUseCase,
    contractRepository: ContractRepository,
    view: RequestView
) = AbsenceFormUtils.loadWorkingInfo(this, employee, requestStart, periodDetailsUseCase, contractRepository, view)

/**
 * A null period is forwarded unchanged; what it means is decided in AbsenceFormUtils.
 */
internal fun AbsenceSubmitStep.applyWorkingPattern(period: AbsencePeriodDetails?, view: RequestView) =
    AbsenceFormUtils.applyWorkingPattern(this, period, view)

/**
 * Takes nullable points, unlike the loaders' non-null pairs; the nulls are forwarded as they are.
 */
internal fun AbsenceSubmitStep.validateDateRange(dateRange: Pair<Point?, Point?>, view: RequestView) =
    AbsenceFormUtils.validateDateRange(this, dateRange, view)

internal fun AbsenceSubmitStep.validateTimeRange(dateTimeRange: Pair<Point?, Point?>, view: RequestView) =
    AbsenceFormUtils.validateTimeRange(this, dateTimeRange, view)

internal fun AbsenceSubmitStep.validatePublicHoliday(details: AbsencePeriodDetails?, view: RequestView) =
    AbsenceFormUtils.validatePublicHoliday(this, details, view)

internal fun AbsenceSubmitStep.validateDayOff(period: AbsencePeriodDetails?, view: RequestView) =
    AbsenceFormUtils.validateDayOff(this, period, view)
