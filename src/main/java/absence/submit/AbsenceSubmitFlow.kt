/*
 * Turns streams of absence-type selections and employees into absence requests by preparing a
 * RequestView and then delegating to one of four AbsenceSubmitStep handlers. Each selection other
 * than Unrecognized is paired with every employee emission. Each distinct pair signals
 * submitEvents, loads the employee's date range, configures the form, loads today's working
 * pattern for regular hourly staff, pre-fills from an existing absence and then picks a handler by
 * type. The view is the shared sink for all these side effects, and the time, duration, document,
 * pay and note streams pass through untouched to the chosen handler.
 */
package absence.submit

import app.toil.repository.ToilRepository
import app.absence.request.AbsenceRequest
import app.absence.request2.AbsenceDateRangeProvider
import app.absence.util.AbsenceFieldChecks.isPending
import app.pay.PayEntry
import cyrevel.com.cyrevel.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.viewModels.RequestView
import features.absence.planned.domain.usecases.WorkingTimePatternUseCase
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import requestform.usecase.ConfigureRequestFormUseCase
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AbsenceSubmitFlow @Inject constructor(
    private val holidayHandler: AbsenceSubmitStep,
    private val otherHandler: AbsenceSubmitStep,
    private val toilHandler: AbsenceSubmitStep,
    private val overtimeHandler: AbsenceSubmitStep,
    private val policyFactory: ConfigureRequestFormUseCase,
    private val durationApi: ToilRepository,
    private val patternApi: AbsenceDateRangeProvider,
    private val workingPatternUseCase: WorkingTimePatternUseCase,
) : AbsenceSubmitter {
    override fun submit(
        employeeD: Observable<EmployeeSummary>,
        absenceTypeD: Observable<Pair<AbsenceType, BaseAbsence?>>,
        payEntryD: Observable<PayEntry>,
        time: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        duration: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        note: Observable<String>,
        view: RequestView
    ): Observable<AbsenceRequest> {
        // Each accepted selection starts its own inner chain via flatMap, so a chain for an
        // earlier selection stays subscribed alongside later ones.
        return absenceTypeD
            .filter { it.first !is AbsenceType.Unrecognized }
            .flatMap { selection ->
                employeeD
                    .map {
                        // Pairing employee with selection lets distinctUntilChanged drop repeats,
                        // so submitEvents fires once per new employee/selection combination.
                        it to selection
                    }
                    .distinctUntilChanged()
                    .doOnNext { view.submitEvents.onNext(Unit) }
                    .flatMap { pair ->
                        val (employeeSummary, _) = pair
                        // The pair is re-emitted for each date range the provider emits, after
                        // that range is shown, so every later step runs once per range emission.
                        patternApi
                            .getDateRange(employeeSummary.id.toString())
                            .doOnNext {
                                view.showDateRange(it)
                            }
                            .map {
                                pair
                            }
                    }
                    .flatMap { pair ->
                        val (employeeSummary, perks) = pair
                        val (absenceType, absence) = perks
                        // Form configuration depends on both employee and type. The reward is
                        // cleared when editing an existing absence that is no longer pending; new
                        // requests and pending ones get the configured reward.
                        val requestFormConfig = policyFactory.configure(employeeSummary, absenceType)
                        view.showSummaryPoint(requestFormConfig)
                        view.showStartPoint(requestFormConfig)
                        view.showEndPoint(requestFormConfig)
                        view.updateSelectedReward(
                            if (absence != null && !isPending(absence))
                                null
                            else
                                requestFormConfig.reward
                        )
                        Observable.just(pair)
                    }
                    .switchMap { pair ->
                        val (employeeSummary, _) = pair
                        // For regular hourly employees the pair moves on only after a working
                        // pattern covering today alone arrives (start and end are both today), and
                        // switchMap drops a lookup still running when a new pair comes in. Other
                        // employees pass straight through.
                        when (employeeSummary.isRegularHourly) {
                            true -> workingPatternUseCase.getWorkingTimePattern(
                                employeeSummary.id,
                                LocalDate.now(),
                                LocalDate.now(),
                            ).map { body ->
                                view.showWorkingTimePattern(body)
                                pair
                            }

                            false -> Observable.just(pair)
                        }
                    }
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .flatMap { pair ->
                        val (_, absence) = pair.second
                        // Pre-filling happens only when an existing absence is being edited. The
                        // 100 ms debounces on either side pass on only the last pair of a burst,
                        // so the view is filled once per settled pair.
                        if (absence != null) {
                            populateFromAbsence(absence, view)
                        }
                        Observable.just(pair)
                    }
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .switchMap { (employeeSummary, perks) ->
                        val (absenceType, absence) = perks
                        // switchMap unsubscribes the previous handler's stream whenever a new pair
                        // arrives. Holiday, TOIL and Overtime have dedicated handlers, and every
                        // other type goes to otherHandler.
                        when (absenceType) {
                            is AbsenceType.Holiday -> holidayHandler

                            is AbsenceType.Toil -> {
                                // The balance fetch runs as its own subscription outside the
                                // returned stream, so switching away from TOIL does not cancel it.
                                this.populateDurationsForToilRequest(employeeSummary, view)
                                toilHandler
                            }

                            is AbsenceType.Overtime -> {
                                // For an existing overtime absence the paid-on date is shown
                                // before the handler takes over.
                                setAbsenceDate(absence, view)
                                overtimeHandler
                            }

                            else -> otherHandler
                        }.submit(
                            employeeSummary,
                            perks,
                            time,
                            duration,
                            documents,
                            payEntryD,
                            note,
                            view
                        )
                    }
            }
    }

    /**
     * Copies an existing absence's stored values into the view, choosing fields by subtype, and
     * always ends by showing its notes.
     */
    private fun populateFromAbsence(absence: BaseAbsence, view: RequestView) {
        when (absence) {
            is BaseAbsence.Planned -> {
                view.showPoints(Triple(absence.start, absence.end, false))
                // Deductions are taken in the map's iteration order: the first value goes to
                // remaining duration and the second to duration. Any further values are ignored,
                // and an empty map shows neither.
                absence.deductions.values.toList()
                    .also {
                        it.firstOrNull()?.let { first ->
                            view.showRemainingDuration(first)
                        }
                        it.getOrNull(1)?.let { second ->
                            view.showDuration(second)
                        }
                    }
            }

            is BaseAbsence.Sickness -> {
                // Sickness is the only subtype that passes its own ongoing flag; the others pass
                // false.
                view.showPoints(Triple(absence.start, absence.end, absence.isOngoing))
                view.showRemainingDuration(absence.duration)
                view.showDocuments(absence.documents)
            }

            is BaseAbsence.Toil -> {
                view.showPoints(Triple(absence.start, absence.end, false))
                view.showRemainingDuration(absence.duration)

                // Declined and cancelled TOIL requests show the stored status reason, as overtime
                // ones do below; other statuses show no form message.
                when (absence.status) {
                    Absence.Status.DECLINED -> view.showFormMessage(
                        R.string.Reason_for_being_declined_x,
                        listOf(absence.statusReason)
                    )

                    Absence.Status.CANCELLED -> view.showFormMessage(
                        R.string.Reason_for_cancellation_x,
                        listOf(absence.statusReason)
                    )

                    else -> Unit
                }
            }

            is BaseAbsence.Overtime -> {
                view.showPoints(Triple(absence.start, absence.end, false))
                // Progress is turned on before the stored reward is selected; with no reward
                // neither call is made.
                absence.reward?.let {
                    view.setProgressVisible(true)
                    view.updateSelectedReward(it)
                }

                when (absence.status) {
                    Absence.Status.DECLINED -> view.showFormMessage(
                        R.string.Reason_for_being_declined_x,
                        listOf(absence.statusReason)
                    )

                    Absence.Status.CANCELLED -> view.showFormMessage(
                        R.string.Reason_for_cancellation_x,
                        listOf(absence.statusReason)
                    )

                    else -> Unit
                }
            }

            is BaseAbsence.Lateness -> {
                view.showPoints(Triple(absence.start, absence.end, false))
                view.showRemainingDuration(absence.duration)
            }

            is BaseAbsence.OtherPlanned -> {
                view.showPoints(Triple(absence.start, absence.end, false))
                view.showRemainingDuration(absence.duration)
            }

            // Furlough and mandatory leave have no type-specific fields on this form.
            else -> Unit
        }
        // Notes are shown for every subtype, including those handled by the else branch.
        view.showText(absence.notes)
    }

    /**
     * Only overtime absences carry a date to select; a null paidOn passes null to the view.
     */
    private fun setAbsenceDate(absence: BaseAbsence?, view: RequestView) {
        when (absence) {
            is BaseAbsence.Overtime -> view.showSelectedDate(absence.paidOn?.toLocalDate())
            else -> Unit
        }
    }

    private fun populateDurationsForToilRequest(
        employeeSummary: EmployeeSummary,
        view: RequestView,
    ) {
        // The balance is delivered on the Android main thread, and a failed lookup is shown
        // through view.showError instead of reaching the submit stream.
        AbsenceFormUtils.fetchDuration(this, employeeSummary.id.toString(), durationApi)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showBalanceDuration(it)
            }, {
                view.showError(it)
            })
    }
}
