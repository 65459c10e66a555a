/*
 * Helpers for the absence request form that convert requests, load period details, conflicts and
 * working info, and validate the chosen dates. The loaders call repositories and use cases that
 * produce RxJava Observables, push intermediate results to the RequestView, and on failure report
 * the error to the view and emit a fallback value so the stream keeps going. The validate
 * functions inspect a date pair or AbsencePeriodDetails, set or clear a message and hint on the
 * view, and return whether the form may proceed.
 */
package features.absence.journey.form

import absence.repository.ConflictRepository
import absence.submit.AbsenceSubmitStep
import app.absence.request.AbsenceRequest
import app.absence.request2.ContractRepository
import app.absence.util.DurationChecks.isZero
import app.absence.util.bothAreDateTimes
import app.util3.bothNull
import app.util3.WorkingTimePatterns.bothPublicHolidays
import app.util3.hasUnsetPatternEnd
import app.util3.hasUnsetPatternStart
import app.util3.isFullyUnpatterned
import app.util3.isPatternEnabled
import app.absence.util.sameDate
import app.absence.util.times
import app.absence.util.toDateTimePair
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.models.fromV2
import features.absence.common.domain.models.toV2
import features.absence.common.domain.modelsV2.Absence.Point
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.viewModels.RequestView
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.toil.domain.ToilType
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.Contract
import io.reactivex.rxjava3.core.Observable

object AbsenceFormUtils {
fun AbsenceRequest.toAbsenceRequest(
    url: String,
    amendableUrl: String,
    baseUrl: String
): AbsenceRequest.AmendableRequest? {
    // Holiday is built positionally with url first and amendableUrl and baseUrl later; Other,
    // Overtime and Toil get amendableUrl as url and baseUrl as updateUrl. Key types come from
    // fresh AbsenceType instances except Other, which keeps its own type key. Overtime without a
    // reward and Toil without a duration throw IllegalArgumentException, while any other request
    // subtype returns null.
    return when (val request = this) {
        is AbsenceRequest.Holiday -> AbsenceRequest.AmendableRequest.Holiday(
            url,
            request.userId,
            amendableUrl,
            request.notes,
            baseUrl,
            AbsenceType.Holiday().key,
            request.dateRange,
            request.deductions
        )
        is AbsenceRequest.Other -> AbsenceRequest.AmendableRequest.Other(
            userId = request.userId,
            url = amendableUrl,
            notes = request.notes,
            updateUrl = baseUrl,
            keyType = request.type.key,
            dateRange = request.dateRange,
            duration = request.duration
        )
        is AbsenceRequest.Overtime -> AbsenceRequest.AmendableRequest.Overtime(
            userId = request.userId,
            url = amendableUrl,
            notes = request.notes,
            updateUrl = baseUrl,
            keyType = AbsenceType.Overtime().key,
            dateRange = request.dateRange,
            reward = request.reward ?: throw IllegalArgumentException("Reward is null for approving Overtime!")
        )
        is AbsenceRequest.Toil -> AbsenceRequest.AmendableRequest.Toil(
            userId = request.userId,
            url = amendableUrl,
            notes = request.notes,
            updateUrl = baseUrl,
            keyType = AbsenceType.Toil().key,
            dateRange = request.dateRange,
            duration = request.duration ?: throw IllegalArgumentException("Duration is null for approving TOIL!")
        )
        else -> null
    }
}
/**
 * Drops the Boolean of the date range, keeping only the start and end points.
 */
fun pointsFromTriple(triple: Triple<Point, Point, Boolean>) = triple.first to triple.second
fun applyWorkingPattern(step: AbsenceSubmitStep, period: AbsencePeriodDetails?, view: RequestView) {
    // Does nothing when the period or its working time pattern is null.
    period?.workingTimePattern?.let(view::showWorkingTimePattern)
}
fun loadConflicts(
    step: AbsenceSubmitStep,
    id: Int,
    guid: String?,
    conflictRepository: ConflictRepository,
    datePair: Pair<Point, Point>,
    view: RequestView
): Observable<List<Conflict>> {
    // A null guid is sent as an empty string, and only the dates of the points are passed, so
    // their times play no part.
    return conflictRepository.fetchConflictsSingle(
        guid.orEmpty(),
        id,
        datePair.first.date,
        datePair.second.date
    ).onErrorResumeNext { error ->
        view.showError(error)
        // After reporting the error the stream emits an empty list, so subscribers see no
        // conflicts instead of a terminated stream.
        Observable.just(listOf())
    }
}
fun loadPeriodDetails(
    step: AbsenceSubmitStep,
    employee: EmployeeSummary,
    periodDetailsUseCase: AbsencePeriodDetailsUseCase,
    datePair: Pair<Point, Point>,
    view: RequestView
): Observable<Triple<Duration, Duration?, AbsencePeriodDetails>> {
    // The entitlement flag is read once here and only chooses the zero value used by the fallback
    // below.
    val (id, hasHoursEntitlement) = employee.run {
        id to hasHoursEntitlement
    }
    val (start, end) = datePair
    return periodDetailsUseCase.getPeriodDetailsWithPoints(id.toString(), start, end)
        .doOnNext {
            // Variable employees get a null total; everyone else sees the period duration
            // converted to the V2 model.
            val duration = if (employee.isVariable) {
                null
            } else {
                it.duration.toV2()
            }
            view.showTotalDuration(duration)
        }.onErrorResumeNext { error ->
            view.showError(error)
            // The fallback is emitted after doOnNext, so showTotalDuration is not called for it;
            // with hours entitlement it holds zero hours and minutes, otherwise Duration.zero().
            Observable.just(
                AbsencePeriodDetails(
                    (if (hasHoursEntitlement) Duration.zeroHoursAndMinutes() else Duration.zero())
                        .fromV2()
                )
            )
        }.map {
            // The middle slot is always null; the first repeats the period duration in V2 form.
            Triple(it.duration.toV2(), null, it)
        }
}
fun loadWorkingInfo(
    step: AbsenceSubmitStep,
    employee: EmployeeSummary,
    requestStart: Point,
    periodDetailsUseCase: AbsencePeriodDetailsUseCase,
    contractRepository: ContractRepository,
    view: RequestView
) {
    // Only hours-and-minutes durations produce text, e.g. 7 hours 30 minutes gives "7 hrs 30 mns";
    // day durations give an empty string.
    fun Duration.formatAsText(): String = when (this) {
        is Duration.HoursAndMinutes -> "$hours hrs $minutes mns"
        is Duration.Days -> ""
    }
    fun showAverageDay(details: AbsencePeriodDetails) {
        // A day-based total fails the cast, so nothing is shown.
        val totalHours = details.duration.toV2() as? Duration.HoursAndMinutes
        if (totalHours == null) return
        // A zero average clears the selected reward instead of showing a message.
        if (totalHours.isZero()) {
            view.updateSelectedReward(null)
        } else {
            view.showFormMessage(R.string.Based_on_average_working_day_x, listOf(totalHours.formatAsText()))
        }
    }
    fun showContractedDays(contract: Contract) {
        // No message appears when minimumDaysPerWeek is null; the value is turned into a Float
        // before formatting, so 3 shows as "3.0".
        contract.minimumDaysPerWeek?.toFloat()?.let { minimumDays ->
            view.showFormMessage(R.string.Contracted_days_per_week_x, listOf(minimumDays.toString()))
        }
    }
    // Variable hourly employees query period details for a range that starts and ends at
    // requestStart; variable daily employees load their contract instead, and only when a contract
    // link exists. Both error callbacks are empty, so a failed load shows no message.
    if (employee.isVariableHourly) {
        periodDetailsUseCase.getPeriodDetailsForPoints(
            employee.id.toString(),
            requestStart,
            requestStart
        ).subscribe({ details ->
            showAverageDay(details)
        }, {})
    } else if (employee.isVariableDaily) {
        employee.links.contractUrl?.let { contractHref ->
            contractRepository.getContract(contractHref)
                .subscribe({ contract ->
                    showContractedDays(contract)
                }, {})
        }
    }
}
/**
 * The first matching check wins: a pattern whose ends are both public holidays, then
 * isPatternEnabled, both showing the public-holiday message, then a fully unpatterned period
 * showing the not-a-working-day message. Null details match none, so the message and hint are
 * cleared and the check passes.
 */
fun validatePublicHoliday(step: AbsenceSubmitStep, details: AbsencePeriodDetails?, view: RequestView): Boolean {
    when {
        details?.workingTimePattern?.let { bothPublicHolidays(it) } == true -> {
            view.showMessageRes(R.string.This_is_a_public_holiday)
            view.showHintRes(R.id.dateTimeSectionView)
            return false
        }
        details?.isPatternEnabled == true -> {
            view.showMessageRes(R.string.This_is_a_public_holiday)
            view.showHintRes(R.id.dateTimeSectionView)
            return false
        }
        details?.isFullyUnpatterned == true -> {
            view.showMessageRes(R.string.This_is_not_a_working_day)
            view.showHintRes(R.id.dateTimeSectionView)
            return false
        }
        else -> {}
    }
    view.showMessageRes(null)
    view.showHintRes(null)
    return true
}
/**
 * An unset pattern end hides details with a Day off title and an unset start hides documents with
 * a Day off error, both still returning true; a public holiday at start or end returns false.
 * These early returns skip the reset below, so the other section keeps whatever visibility it had.
 * Null period passes and restores everything.
 */
fun validateDayOff(step: AbsenceSubmitStep, period: AbsencePeriodDetails?, view: RequestView): Boolean {
    when {
        period?.hasUnsetPatternEnd == true -> {
            view.setDetailsVisible(false)
            view.showTitleRes(R.string.Day_off)
            return true
        }
        period?.hasUnsetPatternStart == true -> {
            view.setDocumentsVisible(false)
            view.showErrorRes(R.string.Day_off)
            return true
        }
        period?.startsOnPublicHoliday == true -> {
            view.setDetailsVisible(false)
            view.showTitleRes(R.string.This_is_a_public_holiday)
            return false
        }
        period?.endsOnPublicHoliday == true -> {
            view.setDocumentsVisible(false)
            view.showErrorRes(R.string.This_is_a_public_holiday)
            return false
        }
        else -> {}
    }
    view.showTitleRes(null)
    view.showErrorRes(null)
    view.setDetailsVisible(true)
    view.setDocumentsVisible(true)
    return true
}
/**
 * Only the else branch returns true; every error branch shows its message, points the hint at the
 * date-time section and falls through to return false.
 */
fun validateDateRange(step: AbsenceSubmitStep, dateRange: Pair<Point?, Point?>, view: RequestView): Boolean {
    when {
        dateRange.bothNull() -> {
            view.showMessageRes(R.string.This_field_is_required)
            view.showHintRes(R.id.dateTimeSectionView)
        }
        dateRange.first == null -> {
            view.showMessageRes(R.string.This_field_is_required)
            view.showHintRes(R.id.dateTimeSectionView)
        }
        dateRange.second == null -> {
            view.showMessageRes(R.string.This_field_is_required)
            view.showHintRes(R.id.dateTimeSectionView)
        }
        // Reached only with both points set and compares dates only; e.g. a start one day after
        // the end shows start_date_after_end.
        dateRange.first?.date?.isAfter(dateRange.second?.date) ?: false -> {
            view.showMessageRes(R.string.start_date_after_end)
            view.showHintRes(R.id.dateTimeSectionView)
        }
        dateRange.second?.date?.isBefore(dateRange.first?.date) ?: false -> {
            view.showMessageRes(R.string.end_date_before_start)
            view.showHintRes(R.id.dateTimeSectionView)
        }
        else -> {
            view.showMessageRes(null)
            view.showHintRes(null)
            return true
        }
    }
    return false
}
fun isSelf(employee: EmployeeSummary, id: Int): Boolean = employee.id == id
fun validateTimeRange(step: AbsenceSubmitStep, dateTimeRange: Pair<Point?, Point?>, view: RequestView): Boolean {
    val hasSameDate = dateTimeRange.sameDate()
    // Times are compared only when both points share a date and both carry times; otherwise the
    // message is cleared and the check passes while the hint is left as it was.
    if (!hasSameDate || !dateTimeRange.bothAreDateTimes()) {
        view.showMessageRes(null)
        return true
    }
    val times = dateTimeRange.toDateTimePair().times()
    when {
        // Example: 09:00 to 09:00 on one day gives This_is_the_same_time, and 10:00 to 09:30 gives
        // the start-after-end message.
        times.first == times.second -> {
            view.showMessageRes(R.string.This_is_the_same_time)
            view.showHintRes(R.id.dateTimeSectionView)
        }
        times.first > times.second -> {
            view.showMessageRes(R.string.Start_time_cannot_be_after_end_time)
            view.showHintRes(R.id.dateTimeSectionView)
        }
        times.second < times.first -> {
            view.showMessageRes(R.string.End_time_cannot_be_before_start_time)
            view.showHintRes(R.id.dateTimeSectionView)
        }
        else -> {
            view.showMessageRes(null)
            view.showHintRes(null)
            return true
        }
    }
    return false
}
/**
 * Each built-in subtype gets an AbsenceType carrying its self link, or an empty string when that
 * link is null.
 */
fun BaseAbsence.pairWithType(): Pair<AbsenceType, BaseAbsence> {
    return when (val absence = this) {
        is BaseAbsence.Planned -> {
            AbsenceType.Holiday(
                localName = absence.localName,
                href = absence.links.self.orEmpty()
            )
        }
        is BaseAbsence.Lateness -> {
            AbsenceType.Lateness(
                href = absence.links.self.orEmpty()
            )
        }
        is BaseAbsence.Sickness -> {
            AbsenceType.Sickness(
                href = absence.links.self.orEmpty()
            )
        }
        is BaseAbsence.Toil -> {
            // TOIL entries are always typed as TAKEN.
            AbsenceType.Toil(
                href = absence.links.self.orEmpty(),
                type = ToilType.TAKEN
            )
        }
        is BaseAbsence.Overtime -> {
            AbsenceType.Overtime(
                href = absence.links.self.orEmpty()
            )
        }
        is BaseAbsence.Furlough -> {
            AbsenceType.Furlough(
                href = absence.links.self.orEmpty()
            )
        }
        is BaseAbsence.Mandatory -> {
            AbsenceType.MandatoryLeave(
                href = absence.links.self.orEmpty()
            )
        }
        is BaseAbsence.OtherPlanned -> {
            // OtherPlanned already carries its type, which is reused as is.
            absence.type
        }
    } to this
}
}
