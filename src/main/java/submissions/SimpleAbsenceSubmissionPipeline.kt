/*
 * Builds AbsenceRequest.Overtime values. Each distinct period must pass the date-range and
 * time-range checks, and is then paired with the latest note. No conflicts, period details or
 * duration are looked at.
 */
package submissions

import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.AbsenceFormUtils
import features.absence.journey.form.viewModels.RequestView
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import app.pay.PayEntry
import app.absence.request.AbsenceRequest
import absence.submit.AbsenceSubmitStep
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class SimpleAbsenceSubmissionPipeline @Inject constructor() : AbsenceSubmitStep {

    /**
     * The date-range check runs first, and a failure there stops the time-range check for that
     * period. switchMap drops the note subscription of an older period, while each new note for
     * the current period emits a fresh request.
     */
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
        }.filter { points ->
            AbsenceFormUtils.validateDateRange(this, points, view)
        }.filter { points ->
            AbsenceFormUtils.validateTimeRange(this, points, view)
        }.switchMap { points ->
            note.map { note ->
                points to note
            }
        }.map { (points, note) ->
            AbsenceRequest.Overtime(
                userId = employee.id.toString(),
                url = request.first.href,
                notes = note,
                dateRange = points
            )
        }
}
