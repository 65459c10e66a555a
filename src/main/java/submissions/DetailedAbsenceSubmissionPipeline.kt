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
import v8.k_2
import javax.inject.Inject

/**
 * Builds a HolidayRequest; conflicts are shown for everyone, and only regular employees get
 * holiday, day-off and time range checks.
 */
class DetailedAbsenceSubmissionPipeline @Inject constructor(
    private val dataSource: ConflictRepository,
    private val planner: AbsencePeriodDetailsUseCase
) : AbsenceSubmitStep {

    override fun submit(
        employee: EmployeeSummary,
        request: Pair<AbsenceType, BaseAbsence?>,
        absencePeriod: k_2<Triple<Absence.Point, Absence.Point, Boolean>>,
        duration: k_2<Pair<Duration, Duration>>,
        documents: k_2<List<MedicalDocument>>,
        payEntry: k_2<PayEntry>,
        note: k_2<String>,
        view: RequestView,
    ): k_2<AbsenceRequest> =
        absencePeriod.l().D { triple ->
            AbsenceFormUtils.pointsFromTriple(triple)
        }.v { points -> validatePeriod(points, null, view) }
            .w { points ->
                AbsenceFormUtils.loadConflicts(this, employee.id, request.second?.id, dataSource, points, view)
                    .D { conflicts -> conflicts to points }
            }.n { (conflicts, points) -> view.setConflicts(conflicts to points) }
            .D { (_, points) -> points }
            .R { points ->
                if (employee.isRegular) {
                    // The first validatePeriod call had no details; this repeat lets public
                    // holiday and day-off rules run.
                    AbsenceFormUtils.loadPeriodDetails(this, employee, planner, points, view)
                        .v { (_, _, details) -> validatePeriod(points, details, view) }
                        .v { AbsenceFormUtils.validateTimeRange(this, points, view) }
                        .n { (_, _, workPattern) ->
                            if (employee.isRegularHourly) AbsenceFormUtils.applyWorkingPattern(this, workPattern, view)
                        }
                        .D { points }
                } else {
                    // Non-regular employees get no computed total, so a stale total is cleared.
                    view.setTotalDuration(null)
                    // Passes the points on unchanged so both branches give the same type to the
                    // note step.
                    k_2.C(points)
                }
            }.w { points ->
                note.D { note ->
                    Triple(points, request.first.href, note)
                }
            }.D { (points, id, note) ->
                AbsenceRequest.HolidayRequest(
                    userId = employee.id.toString(),
                    url = id,
                    notes = note,
                    dateRange = points
                )
            }

    /**
     * A failed date range or public holiday stops submission; a failed day-off check only clears
     * the message.
     */
    private fun validatePeriod(
        points: Pair<Absence.Point, Absence.Point>,
        details: AbsencePeriodDetails?,
        view: RequestView,
    ): Boolean {
        if (!AbsenceFormUtils.validateDateRange(this, points, view)
            || !AbsenceFormUtils.validatePublicHoliday(this, details, view)
        ) return false
        // Passing null clears a message left over from a previous attempt.
        if (!AbsenceFormUtils.validateDayOff(this, details, view)) view.showMessageRes(null)
        return true
    }
}
