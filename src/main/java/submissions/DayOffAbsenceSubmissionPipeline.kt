/*
 * Builds AbsenceRequest.Toil values from the period and note streams. Identical repeated periods
 * are dropped. Each new period becomes a point pair and passes validateHalfDayPeriod and the
 * time-range check, then has its conflicts loaded and shown before the latest note is attached. No
 * period details are loaded here, so validateHalfDayPeriod is only ever called with null details.
 */
package submissions

import app.util3.hasUnsetPatternEnd
import app.util3.hasUnsetPatternStart
import cyrevel.com.cyrevel.R
import absence.repository.ConflictRepository
import features.absence.common.domain.models.AbsencePeriodDetails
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

class DayOffAbsenceSubmissionPipeline @Inject constructor(
    private val dataSource: ConflictRepository
) : AbsenceSubmitStep {

    /**
     * Conflicts are displayed in doOnNext and then discarded, so later steps see only the points.
     * switchMap on the note stream re-emits a request for each new note and drops the old
     * subscription when the period changes.
     */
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
        absencePeriod.distinctUntilChanged().map { triple ->
            AbsenceFormUtils.pointsFromTriple(triple)
        }.filter { points -> validateHalfDayPeriod(points, null, view) }
            .filter { points -> AbsenceFormUtils.validateTimeRange(this, points, view) }
            .flatMap { points ->
                AbsenceFormUtils.loadConflicts(this, employee.id, request.second?.id, dataSource, points, view)
                    .map { conflicts -> conflicts to points }
            }.doOnNext { (conflicts, points) -> view.showConflicts(conflicts to points) }
            .map { (_, points) -> points }
            .switchMap { points ->
                note.map { note ->
                    points to note
                }
            }.map { (points, note) ->
                AbsenceRequest.Toil(
                    userId = employee.id.toString(),
                    url = request.first.href,
                    notes = note,
                    dateRange = points
                )
            }

    /**
     * A date-range or public-holiday failure rejects the period, while a day-off result of false
     * only clears the message. With the null details passed in submit, the day-off check always
     * takes its last branch.
     */
    private fun validateHalfDayPeriod(
        points: Pair<Absence.Point, Absence.Point>,
        details: AbsencePeriodDetails?,
        view: RequestView
    ): Boolean {
        if (!AbsenceFormUtils.validateDateRange(this, points, view)
            || !AbsenceFormUtils.validatePublicHoliday(this, details, view)
        ) return false
        if (!validateDayOff(details, view)) view.showMessageRes(null)
        return true
    }

    /**
     * Either unset-pattern flag sets the Day_off title and returns true. Null details make both
     * flags fall back to false, so the title is cleared and false is returned.
     */
    private fun validateDayOff(details: AbsencePeriodDetails?, view: RequestView): Boolean =
        if (details?.hasUnsetPatternEnd ?: false) {
            view.showTitleRes(R.string.Day_off)
            true
        } else if (details?.hasUnsetPatternStart ?: false) {
            view.showTitleRes(R.string.Day_off)
            true
        } else {
            view.showTitleRes(null)
            view.showTitleRes(null)
            false
        }
}
