/*
 * Builds AbsenceRequest.Holiday values. Distinct periods become point pairs, pass validatePeriod
 * without details, and have their conflicts loaded and shown. For regular employees the period
 * details are then loaded, and the period is checked again with those details and with the
 * time-range check. Other employees have the total duration cleared and pass straight on. The
 * latest note is attached through switchMap, so a new period or note replaces the pending request.
 */
package submissions

import absence.repository.ConflictRepository
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.AbsenceFormUtils
import features.absence.journey.form.viewModels.RequestView
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import app.pay.PayEntry
import app.absence.request.AbsenceRequest
import absence.submit.AbsenceSubmitStep
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class DetailedAbsenceSubmissionPipeline @Inject constructor(
    private val dataSource: ConflictRepository,
    private val planner: AbsencePeriodDetailsUseCase
) : AbsenceSubmitStep {

    override fun submit(
        employee: EmployeeSummary,
        request: Pair<AbsenceType, BaseAbsence?>,
        absencePeriod: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        duration: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        payEntry: Observable<PayEntry>,
        note: Observable<String>,
        view: RequestView,
    ): Observable<AbsenceRequest> =
        absencePeriod.distinctUntilChanged().map { triple ->
            AbsenceFormUtils.pointsFromTriple(triple)
        }.filter { points -> validatePeriod(points, null, view) }
            .flatMap { points ->
                AbsenceFormUtils.loadConflicts(this, employee.id, request.second?.id, dataSource, points, view)
                    .map { conflicts -> conflicts to points }
            }.doOnNext { (conflicts, points) -> view.showConflicts(conflicts to points) }
            .map { (_, points) -> points }
            .switchMap { points ->
                if (employee.isRegular) {
                    // The third element of each loaded result is used both as the details for
                    // validatePeriod and as the working pattern for regular-hourly employees. The
                    // points go on only when both filters pass.
                    AbsenceFormUtils.loadPeriodDetails(this, employee, planner, points, view)
                        .filter { (_, _, details) -> validatePeriod(points, details, view) }
                        .filter { AbsenceFormUtils.validateTimeRange(this, points, view) }
                        .doOnNext { (_, _, workPattern) ->
                            if (employee.isRegularHourly) AbsenceFormUtils.applyWorkingPattern(this, workPattern, view)
                        }
                        .map { points }
                } else {
                    // Non-regular employees skip the period details, so the total duration is
                    // cleared and the points are emitted once as they are.
                    view.showTotalDuration(null)
                    Observable.just(points)
                }
            }.switchMap { points ->
                note.map { note ->
                    Triple(points, request.first.href, note)
                }
            }.map { (points, id, note) ->
                AbsenceRequest.Holiday(
                    userId = employee.id.toString(),
                    url = id,
                    notes = note,
                    dateRange = points
                )
            }

    /**
     * A date-range or public-holiday failure rejects the period, but a day-off failure only clears
     * the message. details is null before the period details are loaded and set afterwards.
     */
    private fun validatePeriod(
        points: Pair<Absence.Point, Absence.Point>,
        details: AbsencePeriodDetails?,
        view: RequestView,
    ): Boolean {
        if (!AbsenceFormUtils.validateDateRange(this, points, view)
            || !AbsenceFormUtils.validatePublicHoliday(this, details, view)
        ) return false
        if (!AbsenceFormUtils.validateDayOff(this, details, view)) view.showMessageRes(null)
        return true
    }
}
