/*
 * Turns the absence form's period, duration and note selections into a stream of
 * AbsenceRequest.Other values, updating the RequestView along the way. submit chains the steps:
 * each distinct period becomes a point pair, is checked, and has its conflicts loaded and shown.
 * It is then routed by employee kind to a branch that may load period details and wait for a valid
 * duration. The period and first duration are paired with each note emission to build the request.
 * Every helper receives this instance as flow, reports problems through the view rather than as
 * errors, and drops invalid emissions with filter.
 */
package absence.form

import cyrevel.com.cyrevel.R
import absence.repository.ConflictRepository
import app.absence.request2.ContractRepository
import app.absence.util.DurationChecks
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.models.toV2
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Absence.Point
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.common.domain.modelsV2.Duration.HoursAndMinutes
import features.absence.journey.form.AbsenceFormUtils
import features.absence.journey.form.viewModels.RequestView
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import javax.inject.Inject
import app.pay.PayEntry
import app.util3.PointPairs
import app.absence.request.AbsenceRequest
import absence.submit.AbsenceSubmitStep
import io.reactivex.rxjava3.core.Observable

/**
 * The conflict source, period-details use case and contract repository are only handed on to
 * AbsenceFormUtils by the branches below.
 */
class AbsenceFormFlow @Inject constructor(
    private val absenceSource: ConflictRepository,
    private val plannedAbsenceUseCase: AbsencePeriodDetailsUseCase,
    private val periodUseCase: ContractRepository
) : AbsenceSubmitStep {

    /**
     * Only setLoading runs at call time; everything else waits for subscription. The switchMap
     * steps dispose the previous inner stream when a new period or duration result arrives, so a
     * newer selection replaces older duration and note subscriptions. The conflict load uses
     * flatMap, so an earlier load is not cancelled by a later period.
     */
    override fun submit(
        employee: EmployeeSummary,
        periodPair: Pair<AbsenceType, BaseAbsence?>,
        selectedPeriod: Observable<Triple<Point, Point, Boolean>>,
        selectedDuration: Observable<Pair<Duration, Duration>>,
        selectedMedicalDocuments: Observable<List<MedicalDocument>>,
        selectedTeam: Observable<PayEntry>,
        selectedNote: Observable<String>,
        bindable: RequestView
    ): Observable<AbsenceRequest> {
        // Null when creating a request. Its id goes to the conflict load, and in the hourly branch
        // its presence decides whether period details are loaded first.
        val absence = periodPair.second

        bindable.setLoading(employee.isEnglishLocale)
        return selectedPeriod
            .distinctUntilChanged()
            .map { extractPeriod(it) }
            .filter { validatePeriodPair(this, bindable, it) }
            .flatMap { loadExistingAbsence(this, employee, absence, bindable, it) }
            .switchMap {
                // Each branch yields a triple of period, optional duration pair and an extra
                // value. Only the period and the first duration survive the next map.
                resolveSubmissionFlow(
                    employee, this, bindable, absence, selectedDuration, it
                )
            }
            .map { toDurationPair(it) }
            .switchMap { bindSubmittedDuration(selectedNote, it) }
            .map { buildAbsenceRequest(employee, periodPair, it) }
    }

    /**
     * Fills AbsenceRequest.Other positionally from the employee id as text, the type's href, the
     * note (null becomes empty), the period pair, the duration and the absence type itself.
     */
    private fun buildAbsenceRequest(
        employeeSummary: EmployeeSummary,
        periodPair: Pair<AbsenceType, BaseAbsence?>,
        it: Triple<Pair<Point, Point>, Duration?, String?>
    ): AbsenceRequest = AbsenceRequest.Other(
            "",
            employeeSummary.id.toString(),
            periodPair.first.href,
            it.third.orEmpty(),
            it.first,
            it.second,
            periodPair.first
        )

    /**
     * Emits again on every note change, so editing the note produces a new request with the same
     * period and duration.
     */
    private fun bindSubmittedDuration(
        selectedNote: Observable<String>,
        it: Pair<Pair<Point, Point>, Duration?>
    ) = selectedNote.map { s -> toSubmission(it, s) }

    private fun toSubmission(it: Pair<Pair<Point, Point>, Duration?>, s: String?) =
        Triple(it.first, it.second, s)

    /**
     * Keeps the period and the first duration only. A null pair, as the regular branch emits,
     * gives a null duration.
     */
    private fun toDurationPair(it: Triple<Pair<Point, Point>, Pair<Duration?, Duration?>?, Any?>) =
        Pair(it.first, it.second?.first)

    /**
     * Branches are tried in order, so a regular employee never reaches the later ones. A
     * variable-daily employee whose period spans different dates falls through to the hourly or
     * default branch.
     */
    private fun resolveSubmissionFlow(
        employee: EmployeeSummary,
        flow: AbsenceFormFlow,
        bindable: RequestView,
        absence: BaseAbsence?,
        selectedDuration: Observable<Pair<Duration, Duration>>,
        it: Pair<Point, Point>
    ): Observable<Triple<Pair<Point, Point>, Pair<Duration?, Duration?>?, Any?>> =
        when {
            // Regular employees enter no duration. Details are loaded, the period is checked again
            // with them, and the emitted triple carries no duration pair.
            employee.isRegular ->
                AbsenceFormUtils.loadPeriodDetails(
                    flow, employee, flow.plannedAbsenceUseCase, it, bindable
                ).filter { details ->
                    checkPeriodValid(flow, it, bindable, details)
                }.doOnNext { details ->
                    applyEmployeeRules(employee, flow, bindable, details)
                }.map { details -> withoutDuration(it, details) }

            // A single-date period for a variable-daily employee needs no duration input. It emits
            // once with exactly one whole day as the first duration.
            employee.isVariableDaily && PointPairs.sameDate(it) -> {
                bindable.setDateValid(false)
                Observable.just(Triple(it, Pair<Duration?, Duration?>(Duration.ofWholeDays(1), null), null))
            }

            // Hourly employees must pick a duration; the branch then depends on whether an
            // existing absence is being edited.
            employee.isVariableHourly -> {
                bindable.setDateValid(true)
                AbsenceFormUtils.loadWorkingInfo(
                    flow, employee, it.first, flow.plannedAbsenceUseCase, flow.periodUseCase, bindable
                )
                // For a new request the remaining duration is shown from the loaded details before
                // duration choices are listened to.
                if (absence == null) {
                    AbsenceFormUtils.loadPeriodDetails(
                        flow, employee, flow.plannedAbsenceUseCase, it, bindable
                    ).doOnNext { details -> setDefaultDuration(bindable, details) }
                        .flatMap { details -> handleFullDayAbsence(selectedDuration, it, bindable, flow, details) }
                } else {
                    // When editing, durations are taken directly, without loading details or
                    // clamping the display.
                    selectedDuration
                        .filter { durations -> flow.isDurationChecked(flow, bindable, durations) }
                        .map { durations -> combineDurationTriple(it, durations) }
                }
            }

            else -> {
                // Any other employee kind goes straight to duration selection; missing or zero
                // durations are dropped.
                bindable.setDateValid(true)
                selectedDuration
                    .filter { durations -> isDurationAccepted(flow, bindable, durations) }
                    .map { durations -> combinePairs(it, durations) }
            }
        }

    /**
     * Duration-based branches put null in the third slot because they carry no period details
     * forward.
     */
    private fun combineDurationTriple(
        it: Pair<Point, Point>,
        it1: Pair<Duration?, Duration?>
    ): Triple<Pair<Point, Point>, Pair<Duration?, Duration?>?, Any?> = Triple(it, it1, null)

    private fun isDurationChecked(
        flow: AbsenceFormFlow,
        bindable: RequestView,
        it: Pair<Duration?, Duration?>
    ) = flow.validateDurationField(it.first, bindable)

    /**
     * Shows the details' duration converted with toV2, or zero when the details have none.
     */
    private fun setDefaultDuration(
        bindable: RequestView,
        it: Triple<Duration, Duration?, AbsencePeriodDetails>
    ) {
        bindable.showRemainingDuration(it.third?.duration?.toV2() ?: Duration.zero())
    }

    /**
     * Repeats the period check now that details exist. A false result drops this details emission,
     * so nothing reaches the request.
     */
    private fun checkPeriodValid(
        flow: AbsenceFormFlow,
        it: Pair<Point, Point>,
        bindable: RequestView,
        it1: Triple<Duration, Duration?, AbsencePeriodDetails>
    ): Boolean {
        return flow.validateAbsencePeriod(it, it1.third, bindable)
    }

    /**
     * Only regular-hourly employees get the working pattern applied to the view; other regular
     * employees pass through unchanged.
     */
    private fun applyEmployeeRules(
        employee: EmployeeSummary,
        flow: AbsenceFormFlow,
        bindable: RequestView,
        it: Triple<Duration, Duration?, AbsencePeriodDetails>
    ) {
        if (employee.isRegularHourly) {
            AbsenceFormUtils.applyWorkingPattern(flow, it.third, bindable)
        }
    }

    /**
     * The duration pair is left null, and the third slot takes the details' second element.
     */
    private fun withoutDuration(
        it: Pair<Point, Point>,
        it1: Triple<Duration, Duration?, AbsencePeriodDetails>
    ): Triple<Pair<Point, Point>, Pair<Duration?, Duration?>?, Any?> =
        Triple(it, null, it1.second)

    /**
     * Durations are listened to only after details arrive. Each one is clamped for display first,
     * then dropped if it is missing or zero.
     */
    private fun handleFullDayAbsence(
        selectedDuration: Observable<Pair<Duration, Duration>>,
        it: Pair<Point, Point>,
        bindable: RequestView,
        flow: AbsenceFormFlow,
        it1: Triple<Duration, Duration?, AbsencePeriodDetails>
    ): Observable<Triple<Pair<Point, Point>, Pair<Duration?, Duration?>?, Any?>> =
        selectedDuration
            .doOnNext { durations -> clampHours(it, bindable, durations) }
            .filter { durations -> isDurationSelected(flow, bindable, durations) }
            .map { durations -> combineDurationPair(it, durations) }

    private fun combineDurationPair(
        it: Pair<Point, Point>,
        it1: Pair<Duration?, Duration?>
    ): Triple<Pair<Point, Point>, Pair<Duration?, Duration?>?, Any?> =
        Triple(
            it, it1, null
        )

    private fun isDurationSelected(
        flow: AbsenceFormFlow,
        bindable: RequestView,
        it: Pair<Duration?, Duration?>
    ) = flow.validateDurationField(
        it.first, bindable
    )

    /**
     * Touches only the view. For example, 25 hours on a single-date period shows 23 hours, while
     * the emitted pair is passed on as received.
     */
    private fun clampHours(
        it: Pair<Point, Point>,
        bindable: RequestView,
        it1: Pair<Duration?, Duration?>
    ) {
        val duration = it1.first
        if (duration is HoursAndMinutes && PointPairs.sameDate(it) && duration.hours > 23)
            bindable.showRemainingDuration(duration.withHours(23))
    }

    private fun combinePairs(
        it: Pair<Point, Point>,
        it1: Pair<Duration?, Duration?>
    ): Triple<Pair<Point, Point>, Pair<Duration?, Duration?>?, Any?> =
        Triple(it, it1, null)

    private fun isDurationAccepted(
        flow: AbsenceFormFlow,
        bindable: RequestView,
        it: Pair<Duration?, Duration?>
    ) = flow.validateDurationField(it.first, bindable)

    /**
     * Loads conflicts for the period, passing the edited absence's id when there is one. The
     * conflicts are shown and the period is passed on unchanged.
     */
    private fun loadExistingAbsence(
        flow: AbsenceFormFlow,
        employee: EmployeeSummary,
        absence: BaseAbsence?,
        bindable: RequestView,
        it: Pair<Point, Point>
    ) = AbsenceFormUtils.loadConflicts(
            flow, employee.id, absence?.id, flow.absenceSource, it, bindable
        ).map { conflicts -> notifyAbsenceLoaded(bindable, it, conflicts) }

    private fun notifyAbsenceLoaded(
        bindable: RequestView,
        it: Pair<Point, Point>,
        it1: List<Conflict>
    ): Pair<Point, Point> {
        bindable.showConflicts(Pair(it1, it))
        return it
    }

    /**
     * First check, made with null details before anything is loaded; the regular branch repeats it
     * with loaded details.
     */
    private fun validatePeriodPair(
        flow: AbsenceFormFlow,
        bindable: RequestView,
        it: Pair<Point, Point>
    ) = flow.validateAbsencePeriod(it, null, bindable)

    private fun extractPeriod(it: Triple<Point, Point, Boolean>) =
        AbsenceFormUtils.pointsFromTriple(it)

    /**
     * Fails when the date-range or public-holiday check fails. Because || short-circuits, the
     * holiday check is skipped once the range check fails. A failed day-off check calls
     * showMessageRes(null) but still returns true.
     */
    private fun validateAbsencePeriod(
        periodPair: Pair<Point, Point>,
        absenceDetails: AbsencePeriodDetails?,
        bindable: RequestView
    ): Boolean {
        var valid = true
        if (!AbsenceFormUtils.validateDateRange(this, periodPair, bindable) ||
            !AbsenceFormUtils.validatePublicHoliday(this, absenceDetails, bindable)
        ) {
            valid = false
        } else if (!AbsenceFormUtils.validateDayOff(this, absenceDetails, bindable)) {
            bindable.showMessageRes(null)
        }
        return valid
    }

    /**
     * Validates the duration field.
     *
     * @param selectedDuration the selected duration
     * @param bindable the view to bind to
     * @return true if the field is valid
     */
    private fun validateDurationField(
        selectedDuration: Duration?,
        bindable: RequestView
    ): Boolean {
        // Null and zero both count as missing. For example, Duration.zero() makes this false and
        // the caller's filter drops that emission.
        val isValid =
            (selectedDuration != null && !DurationChecks.isZero(selectedDuration))
        if (isValid) {
            bindable.showHintRes(null)
            bindable.showIconRes(null)
        } else {
            bindable.showIconRes(R.string.This_field_is_required)
            bindable.showHintRes(R.id.durationSelectionView)
        }
        return isValid
    }
}
