/*
 * Turns the form's period, duration and note streams into AbsenceRequest.Other values. Each period
 * becomes a point pair, passes validatePeriod without details, and has its conflicts loaded and
 * shown. It then branches: regular employees get period details loaded and checked, and the
 * duration is left null. Other employees pair the points with the first selected duration, which
 * must be non-zero when a variable-hourly employee picks one day. Because of switchMap, a newer
 * period or duration drops the pending work for the older one, and each new note re-emits a
 * request for the current selection.
 */
package submissions

import app.util3.areTheSameDates
import cyrevel.com.cyrevel.R
import absence.repository.ConflictRepository
import app.absence.util.DurationChecks.isZero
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

class AbsenceSubmissionPipeline @Inject constructor(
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
        view: RequestView
    ): Observable<AbsenceRequest> =
        absencePeriod.map { triple ->
            AbsenceFormUtils.pointsFromTriple(triple)
        }.filter { points -> validatePeriod(points, null, view) }
            .flatMap { points ->
                AbsenceFormUtils.loadConflicts(this, employee.id, request.second?.id, dataSource, points, view)
                    .map { conflicts ->
                        view.showConflicts(conflicts to points)
                        points
                    }
            }.doOnNext {
                // Valid only for variable-hourly employees whose start and end share a date: 3 Mar
                // to 3 Mar gives true, and 3 Mar to 4 Mar gives false.
                view.setDateValid(employee.isVariableHourly && it.areTheSameDates())
            }.switchMap { points ->
                if (employee.isRegular) {
                    // The third element of the loaded result is the period details. It is checked
                    // again by validatePeriod and used as the working pattern for regular-hourly
                    // employees, and the duration for this branch stays null.
                    AbsenceFormUtils.loadPeriodDetails(this, employee, planner, points, view)
                        .filter { validatePeriod(points, it.third, view) }
                        .doOnNext { if (employee.isRegularHourly) AbsenceFormUtils.applyWorkingPattern(this, it.third, view) }
                        .map { points to null }
                } else {
                    // Only the first duration of the pair is used, and distinctUntilChanged stops
                    // an unchanged selection from re-running the checks below.
                    duration.map { it.first }
                        .distinctUntilChanged()
                        .doOnNext { selected ->
                            // A single day's duration is capped at 23 hours
                            val hoursAndMinutes = selected as? Duration.HoursAndMinutes
                            // Only HoursAndMinutes values are checked, and doOnNext only updates
                            // the view, so the selected value passes downstream unchanged.
                            if (hoursAndMinutes != null && hoursAndMinutes.component1() > 23) {
                                view.showRemainingDuration(hoursAndMinutes.withHours(23))
                            }
                        }
                        .filter { selected ->
                            if (employee.isVariableHourly && points.areTheSameDates()) validateDuration(selected, view) else true
                        }
                        .map { selected -> points to selected }
                }
            }.switchMap { points ->
                note.map { note ->
                    Triple(points, request.first.href, note)
                }
            }.map { (points, id, note) ->
                val (datePoints, duration) = points
                // The duration is null on the regular-employee branch and is the selected duration
                // otherwise; the URL is taken from the absence type's href.
                AbsenceRequest.Other(
                    userId = employee.id.toString(),
                    url = id,
                    notes = note,
                    dateRange = datePoints,
                    duration = duration,
                    type = request.first
                )
            }

    /**
     * A failed date-range or public-holiday check rejects the period, but a failed day-off check
     * only clears the message. details is null on the first call, before the period details are
     * loaded.
     */
    private fun validatePeriod(
        points: Pair<Absence.Point, Absence.Point>,
        details: AbsencePeriodDetails?,
        view: RequestView
    ): Boolean {
        if (!AbsenceFormUtils.validateDateRange(this, points, view)
            || !AbsenceFormUtils.validatePublicHoliday(this, details, view)
        ) return false
        if (!AbsenceFormUtils.validateDayOff(this, details, view)) view.showMessageRes(null)
        return true
    }

    /**
     * A missing or zero duration shows the required-field error and points the hint at the
     * duration selector. Any other value clears both the error and the hint.
     */
    private fun validateDuration(duration: Duration?, view: RequestView): Boolean =
        if (duration == null || duration.isZero()) {
            view.showErrorRes(R.string.This_field_is_required)
            view.showHintRes(R.id.durationSelectionView)
            false
        } else {
            view.showHintRes(null)
            view.showErrorRes(null)
            true
        }
}
