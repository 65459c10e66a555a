/*
 * Routes an absence request form to the submission step that matches the chosen absence type,
 * after preparing the view for that choice. Each non-unrecognised type selection is paired with
 * each employee emission, and for each pair the view gets the employee's date range, the
 * configured form points and, for regular hourly staff, today's working time pattern. After a 100
 * ms quiet period, any existing absence is copied into the view, and the matching step's submit
 * stream becomes the result. The view is shared by every stage and the steps, and is written to as
 * side effects throughout the chain.
 */
package absence.submit

import androidx.compose.runtime.internal.StabilityInferred
import cyrevel.com.cyrevel.R
import app.absence.request.AbsenceRequest
import app.absence.request2.AbsenceDateRangeProvider
import app.absence.util.AbsenceFieldChecks
import app.toil.repository.ToilRepository
import app.pay.PayEntry
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.viewModels.RequestView
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.planned.domain.usecases.WorkingTimePatternUseCase
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import java.time.LocalDate
import java.util.Comparator
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import requestform.usecase.ConfigureRequestFormUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Six step instances are injected by position, one per type branch in submit; which implementation
 * fills each slot depends on the injection setup.
 */
@StabilityInferred(parameters = 0)
class AbsenceSubmitterImpl @Inject constructor(
    private val holidayStep: AbsenceSubmitStep,
    private val latenessStep: AbsenceSubmitStep,
    private val sicknessStep: AbsenceSubmitStep,
    private val otherStep: AbsenceSubmitStep,
    private val toilStep: AbsenceSubmitStep,
    private val overtimeStep: AbsenceSubmitStep,
    private val absenceMapper: ConfigureRequestFormUseCase,
    private val absenceRepository: ToilRepository,
    private val workingTimePatternRepository: AbsenceDateRangeProvider,
    private val holidayPeriodsUseCase: WorkingTimePatternUseCase
) : AbsenceSubmitter {
    /**
     * Because the employee stream is nested inside the type stream with flatMap, an earlier type
     * selection keeps reacting to later employee emissions alongside the newest one.
     */
    override fun submit(
        e: Observable<EmployeeSummary>,
        t: Observable<Pair<AbsenceType, BaseAbsence?>>,
        pay: Observable<PayEntry>,
        points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        deductions: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        remarks: Observable<String>,
        view: RequestView
    ) =
        t.filter { !(it.first is AbsenceType.Unrecognized) }
            .flatMap { typeAndAbsence ->
                e.map(Function { employee: EmployeeSummary -> employee to typeAndAbsence })
                    .distinctUntilChanged()
                    .doOnNext { view.submitEvents.onNext(Unit) }
                    .flatMap { (employee, existing) ->
                        workingTimePatternRepository.getDateRange(employee.id.toString())
                            .doOnNext { holidayPeriodsView -> view.showDateRange(holidayPeriodsView) }
                            .map { employee to existing }
                    }
                    .flatMap { (employee, absences) ->
                        val config = absenceMapper.configure(
                            employee = employee,
                            type = absences.first
                        )

                        // The three points are shown before the existing absence is copied in, so
                        // a loaded absence overrides the configured defaults; the reward selection
                        // is cleared here and may be set again by an overtime absence.
                        view.showSummaryPoint(config)
                        view.showStartPoint(config)
                        view.showEndPoint(config)
                        view.updateSelectedReward(null)
                        Observable.just(employee to absences)
                    }
                    .switchMap { (employee, absences) ->
                        when {
                            // Start and end are both today, so only the current day's pattern is
                            // requested; switchMap drops a pending request when a newer
                            // employee/type pair arrives.
                            employee.isRegularHourly -> holidayPeriodsUseCase.getWorkingTimePattern(
                                employee.id,
                                LocalDate.now(),
                                LocalDate.now()
                            ).map { pattern ->
                                view.showWorkingTimePattern(pattern)
                                employee to absences
                            }
                            else -> Observable.just(employee to absences)
                        }
                    }
                    .debounce(
                        100,
                        TimeUnit.MILLISECONDS
                    )
                    .flatMap { (employeeSummary, absences) ->
                        absences.second?.let { a ->
                            populateFromAbsence(a, view)
                        }

                        // debounce above means a burst of pairs within 100 ms reaches this point
                        // as only its last pair, so the view is filled once per burst.
                        Observable.just(employeeSummary to absences)
                    }
                    .switchMap { (employee, absences) ->
                        val type = absences.first

                        // switchMap disposes the previous step's submission stream whenever a new
                        // pair arrives, so only the latest type's step can emit requests.
                        when (type) {
                            is AbsenceType.Holiday -> {
                                holidayStep
                            }
                            is AbsenceType.Lateness -> {
                                latenessStep
                            }
                            is AbsenceType.Sickness -> {
                                sicknessStep
                            }
                            is AbsenceType.Toil -> {
                                // The balance fetch runs on its own subscription, outside the
                                // returned stream, so its result or error reaches the view
                                // independently of submission.
                                loadDurations(employee, view)
                                toilStep
                            }
                            is AbsenceType.Overtime -> {
                                // Overtime also presets the paid-on date from the existing
                                // absence, or clears it when there is none.
                                setAbsenceDate(absences.second, view)
                                overtimeStep
                            }
                            else -> {
                                otherStep
                            }
                        }
                            .submit(
                                employee = employee,
                                absenceTypeAndModel = absences,
                                points = points,
                                deductions = deductions,
                                documents = documents,
                                pay = pay,
                                remarks = remarks,
                                view = view
                            )
                    }
            }

    /**
     * Copies an existing absence into the form; every subtype sets start and end points, and the
     * notes are shown for all of them at the end.
     */
    private fun populateFromAbsence(a: BaseAbsence, view: RequestView) {
        when (a) {
            is BaseAbsence.Planned -> {
                view.showPoints(Triple(a.start, a.end, false))
                // Deduction entries are ordered by period start date; for example, entries for a
                // later period A and an earlier period B give B's duration first, so B goes to
                // showRemainingDuration and A to showDuration.
                val durations = a.deductions
                    .toList()
                    .sortedWith(HolidayPeriodComparator<Any>())
                    .map { pair -> pair.second }

                // With no deductions neither duration is shown, and entries after the second are
                // ignored.
                durations.firstOrNull()?.let {
                    view.showRemainingDuration(it)
                }

                durations.getOrNull(1)?.let {
                    view.showDuration(it)
                }
            }
            is BaseAbsence.Sickness -> {
                // Sickness is the only subtype that passes its ongoing flag instead of false.
                view.showPoints(Triple(a.start, a.end, a.isOngoing))
                view.showRemainingDuration(a.duration)
                view.showDocuments(a.documents)
            }
            is BaseAbsence.Toil -> {
                view.showPoints(Triple(a.start, a.end, false))
                view.showRemainingDuration(a.duration)
                // Only declined and cancelled toil absences show a reason message, with the status
                // reason as the format argument; other statuses leave the message untouched.
                when (a.status) {
                    Absence.Status.DECLINED -> {
                        view.showFormMessage(
                            R.string.Reason_for_being_declined_x,
                            listOf(a.statusReason)
                        )
                    }
                    Absence.Status.CANCELLED -> {
                        view.showFormMessage(
                            R.string.Reason_for_cancellation_x,
                            listOf(a.statusReason)
                        )
                    }
                    else -> {
                    }
                }
            }
            is BaseAbsence.Overtime -> {
                view.showPoints(Triple(a.start, a.end, false))
                // A missing reward leaves the null selection set during configuration in place.
                a.reward?.let {
                    view.updateSelectedReward(it, AbsenceFieldChecks.hasEditLink(a))
                }
                when (a.status) {
                    Absence.Status.DECLINED -> {
                        view.showFormMessage(
                            R.string.Reason_for_being_declined_x,
                            listOf(a.statusReason)
                        )
                    }
                    Absence.Status.CANCELLED -> {
                        view.showFormMessage(
                            R.string.Reason_for_cancellation_x,
                            listOf(a.statusReason)
                        )
                    }
                    else -> {
                    }
                }
            }

            is BaseAbsence.Lateness -> {
                view.showPoints(Triple(a.start, a.end, false))
                view.showRemainingDuration(a.duration)
            }
            else -> {
                view.showPoints(Triple(a.start, a.end, false))
                // Any subtype not matched above is read as OtherPlanned for its duration.
                view.showRemainingDuration((a as BaseAbsence.OtherPlanned).duration)
            }
        }
        view.showText(a.notes)
    }

    /**
     * Has an effect only for overtime absences; a null paid-on date passes null to
     * showSelectedDate.
     */
    private fun setAbsenceDate(absence: BaseAbsence?, view: RequestView) {
        (absence as? BaseAbsence.Overtime)
            ?.let {
                val d = it.paidOn
                view.showSelectedDate(d?.toLocalDate())
            }
    }

    private fun loadDurations(
        employee: EmployeeSummary,
        view: RequestView
    ) {
        // Results are delivered on the Android main thread, so both callbacks may update the view
        // directly.
        AbsenceFormUtils.fetchDuration(
            this,
            employee.id.toString(),
            absenceRepository
        )
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { setDuration(view, it) },
                { showError(view, it) }
            )
    }

    private fun setDuration(view: RequestView, d: Duration) {
        view.showBalanceDuration(d)
    }

    private fun showError(view: RequestView, err: Throwable) {
        view.showError(err)
    }

    /**
     * Orders deduction entries by their period's start date, earliest first; compareValues places
     * a null start date before any non-null date.
     */
    class HolidayPeriodComparator<T> : Comparator<Pair<HolidayPeriod, Duration>> {
        override fun compare(
            a: Pair<HolidayPeriod, Duration>,
            b: Pair<HolidayPeriod, Duration>
        ): Int {
            return compareValues(a.first.startDate, b.first.startDate)
        }
    }
}
