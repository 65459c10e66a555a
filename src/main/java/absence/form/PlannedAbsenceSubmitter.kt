/*
 * Turns the form's date, duration and name streams into a lateness request for a planned absence.
 * Working-time details for the start date are loaded only for regular employees. A non-working day
 * stops the chain, while a public holiday only shows a message. A valid date then waits for a
 * non-zero duration, and each duration is paired with every name emission to build the request.
 * Every stage uses switchMap, so a newer date or duration drops the work started for the older
 * one, and validation steps update the view as a side effect.
 */
package absence.form

import cyrevel.com.cyrevel.R
import absence.submit.AbsenceSubmitStep
import app.absence.request.AbsenceRequest
import app.absence.util.DurationChecks
import app.pay.PayEntry
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.viewModels.RequestView
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import java.time.LocalDate
import javax.inject.Inject
import kotlin.Pair
import kotlin.Triple
import io.reactivex.rxjava3.core.Observable
import app.util3.WorkingTimePatterns.anyPublicHoliday
import app.util3.hasUnsetPatternStart

class PlannedAbsenceSubmitter @Inject constructor(private val plannedAbsenceUseCase: AbsencePeriodDetailsUseCase) :
    AbsenceSubmitStep {

    override fun submit(
        employee: EmployeeSummary,
        absenceV2: Pair<AbsenceType, BaseAbsence?>,
        points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        durationV2: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        pay: Observable<PayEntry>,
        payerName: Observable<String>,
        view: RequestView
    ): Observable<AbsenceRequest> {
        return points
            .map { it.first.date }
            .switchMap { start ->
                when {
                    // Loads details for a one-day range, from start to start. Other employees get
                    // a DayInfo without details, which validation treats as an ordinary working
                    // day, clearing any earlier date message.
                    employee.isRegular -> loadDayInfo(employee.id.toString(), start)
                    else -> Observable.just(DayInfo(date = start))
                }
            }
            .filter { validateDayInfo(view, it) }
            .map { it.date }
            .switchMap { start ->
                durationV2
                    .map { it.first }
                    .doOnNext { view.clampHours(it) }
                    .filter { validateDuration(view, it) }
                    .map {
                        start to it
                    }
            }
            .switchMap {
                // Re-pairs the date and duration with every name emission, so editing only the
                // name still emits a new request.
                attachEmployeeName(payerName, it)
            }.map {
                buildPlannedRequest(employee, absenceV2, it)
            }
    }

    private fun attachEmployeeName(
        payerName: Observable<String>,
        pair: Pair<LocalDate, Duration>
    ): Observable<Triple<LocalDate, Duration, String>> {
        return payerName.map { Triple(pair.first, pair.second, it) }
    }

    private fun DayInfo.isPublicHoliday(): Boolean {
        // True only when details and a working-time pattern both exist and anyPublicHoliday
        // accepts the pattern; missing data counts as not a holiday.
        return details?.workingTimePattern?.let { anyPublicHoliday(it) } == true
    }

    /**
     * A null or zero duration marks the duration selector and stops the chain; any other value
     * clears both the hint and the icon message.
     */
    private fun validateDuration(view: RequestView, it: Duration?): Boolean {
        return when {
            it == null || DurationChecks.isZero(it) -> {
                view.showIconRes(R.string.Duration_is_required)
                view.showHintRes(R.id.durationSelectionView)
                false
            }
            else -> {
                view.showHintRes(null)
                view.showIconRes(null)
                true
            }
        }
    }

    private fun DayInfo.isNonWorkingDay(): Boolean {
        return details?.hasUnsetPatternStart == true
    }

    /**
     * Only hours-and-minutes durations above 23 hours change the view, which is shown a value
     * capped at 23 hours; for example, 25 hours is displayed as 23. Other durations leave the view
     * untouched.
     */
    private fun RequestView.clampHours(duration: Duration) {
        if (duration is Duration.HoursAndMinutes && duration.hours > 23) {
            showRemainingDuration(duration.withHours(23))
        }
    }

    private fun buildPlannedRequest(
        employee: EmployeeSummary,
        absenceV2: Pair<AbsenceType, BaseAbsence?>,
        it: Triple<LocalDate, Duration, String>
    ): AbsenceRequest {
        // The third element is the name string added by attachEmployeeName, and it becomes the
        // request's notes.
        val (starts, duration, type) = it
        return AbsenceRequest.Lateness(
            userId = employee.id.toString(),
            url = absenceV2.first.href,
            notes = type,
            localDate = starts,
            duration = duration
        )
    }

    /**
     * Order matters: a non-working day is checked first and blocks the date. A public holiday only
     * shows its message and still lets the date through, without clearing the date hint.
     */
    private fun validateDayInfo(view: RequestView, it: DayInfo): Boolean {
        return if (it.isNonWorkingDay()) {
            view.showMessageRes(R.string.This_is_not_a_working_day)
            view.showHintRes(R.id.dateTimeSectionView)
            false
        } else if (it.isPublicHoliday()) {
            view.showMessageRes(R.string.This_is_a_public_holiday)
            true
        } else {
            view.showMessageRes(null)
            view.showHintRes(null)
            true
        }
    }

    /**
     * Wraps the use case's result together with its date; toObservable lets the lookup run inside
     * the caller's switchMap.
     */
    private fun loadDayInfo(
        employeeId: String,
        start: LocalDate
    ) = plannedAbsenceUseCase.getPeriodDetailsByDates(
        userId = employeeId,
        start = start,
        end = start
    ).toObservable().map { DayInfo(date = start, details = it) }

    /**
     * Holds a start date with optional period details; details stay null for employees who are not
     * regular.
     */
    private data class DayInfo(
        val date: LocalDate,
        val details: AbsencePeriodDetails? = null
    )

}
