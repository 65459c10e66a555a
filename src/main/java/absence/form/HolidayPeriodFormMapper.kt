/*
 * Turns the holiday form's streams into holiday requests. Each distinct pair of chosen points is
 * split into a date pair, checked, and used to load conflicts, which are shown before anything
 * else happens. Regular employees then go through period-detail checks and get no deductions.
 * Other employees get their entitlement periods and, from the durations stream, one or two period
 * deductions. The latest dates and deductions are joined with each note to build the request, and
 * switchMap drops earlier work whenever new dates arrive.
 */
package absence.form

import absence.repository.ConflictRepository
import absence.submit.AbsenceSubmitStep
import app.absence.request.AbsenceRequest
import app.absence.request2.AbsenceDeduction
import app.absence.request2.ContractRepository
import app.absence.util.DurationChecks
import app.pay.PayEntry
import app.absence.util.sameDate
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.toV2
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.viewModels.RequestView
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable

/**
 * The conflict repository is used for the overlap lookup, and the period use case and contract
 * repository are only passed on to the working-info and period-detail loaders.
 */
class HolidayPeriodFormMapper @Inject constructor(
    private val repository: ConflictRepository,
    private val periodUseCase: AbsencePeriodDetailsUseCase,
    private val resolver: ContractRepository
) : AbsenceSubmitStep {

    override fun submit(
        summary: EmployeeSummary,
        pair: Pair<AbsenceType, BaseAbsence?>,
        points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        durations: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        payEntries: Observable<PayEntry>,
        notes: Observable<String>,
        view: RequestView
    ): Observable<AbsenceRequest> {
        // The existing absence, or null for a new request, keys the conflict lookup and the
        // deductions; the absence type is read later only for the request url.
        val (_, absence) = pair
        view.setLoading(summary.isEnglishLocale)
        val pointsPair = points
            .distinctUntilChanged()
            .map { it.split() }
            .filter { validatePeriodDetails(it, null, view) }
            .flatMap { dates ->
                loadConflicts(summary.id, absence?.id, repository, dates, view)
                    .map { conflicts -> conflicts to dates }
            }
            .doOnNext { (conflicts, dates) -> view.showConflicts(conflicts to dates) }
            .map { it.second }
            .switchMap { dates ->
                if (summary.isRegular) {
                    loadWorkingInfo(summary, dates.first, periodUseCase, resolver, view)
                    // For regular employees the dates are checked again, now with the loaded
                    // details as the third element, and then the time range is checked. Hourly
                    // staff also get their working pattern applied. The result carries no
                    // deduction pair, so the request's deductions end up null.
                    loadPeriodDetails(summary, periodUseCase, dates, view)
                        .filter { validatePeriodDetails(dates, it.third, view) }
                        .filter { validateTimeRange(dates, view) }
                        .doOnNext { if (summary.isRegularHourly) applyWorkingPattern(it.third, view) }
                        .map { (_, _, details) -> Triple(dates, null, details) }
                } else {
                    loadWorkingInfo(summary, dates.first, periodUseCase, resolver, view)
                    // For other employees the loaded details supply the entitlements, whose
                    // holiday periods drive both the duration checks and the deductions.
                    loadPeriodDetails(summary, periodUseCase, dates, view)
                        .doOnNext { (_, _, details) ->
                            // a new absence starts with the duration of the selected period
                            if (absence == null) {
                                // Falls back to the default duration when no details or no
                                // duration came back.
                                view.showRemainingDuration(details?.duration?.toV2() ?: Duration.defaultDuration())
                            }
                        }
                        .flatMap { periodDetails ->
                            val entitlements = periodDetails.third?.entitlements?.map { it.holidayPeriod }.orEmpty()
                            // The durations stream is re-read for every date pair, and each
                            // emitted pair is checked against these entitlements before becoming
                            // deductions.
                            applyYearRange(dates, entitlements, view, durations)
                                .doOnNext {
                                    (it.first as? Duration.HoursAndMinutes)?.takeIf { dates.sameDate() }?.let {
                                        // Only the view is capped. With 30 hours on a same-day
                                        // range the view shows 23, but the emitted pair still
                                        // carries 30 into validateDurations and the deduction.
                                        if (it.hours > 23) view.showRemainingDuration(it.withHours(23))
                                    }
                                }
                                .filter { validateDurations(dates, it, entitlements, view) }
                                .map { duration ->
                                    val from = AbsenceDeduction.PeriodDeduction(
                                        summary.id.toString(),
                                        absence?.id.orEmpty(),
                                        entitlements.first(),
                                        duration.first
                                    )
                                    // A second deduction exists only when a second entitlement is
                                    // loaded, and it takes the second duration. The first
                                    // deduction always uses the first entitlement, so first()
                                    // needs a non-empty list here.
                                    val to = entitlements.getOrNull(1)?.let {
                                        AbsenceDeduction.PeriodDeduction(summary.id.toString(), absence?.id.orEmpty(), it, duration.second)
                                    }
                                    val mapPair = (from to to)
                                    Triple(dates, mapPair, null)
                                }
                        }
                }
            }
            .map { pending ->
                // deductions are only kept when the first period is present
                val deductions = pending.second?.first?.let { it to pending.second?.second }
                // The request receives the dates and either the deduction pair or null.
                pending.first to deductions
            }

        // Each note emission rebuilds the request from the latest dates without rerunning the
        // checks. New dates unsubscribe from notes and subscribe again.
        return pointsPair
            .switchMap { pending -> notes.map { text -> Triple(pending.first, pending.second, text) } }
            .map { (dates, remains, notes) ->
                AbsenceRequest.Holiday(
                    userId = summary.id.toString(),
                    url = pair.first.href,
                    notes = notes,
                    dateRange = dates,
                    deductions = remains
                )
            }
    }

    /**
     * It is called first with null details before anything loads, and again with loaded details
     * for regular employees. Only the date-range and public-holiday checks can reject. Both
     * branches of the day-off check give true, so its result only decides whether
     * showMessageRes(null) runs.
     */
    private fun validatePeriodDetails(
        dates: Pair<Absence.Point, Absence.Point>,
        details: AbsencePeriodDetails?,
        view: RequestView
    ) = validateDateRange(dates, view) && validatePublicHoliday(details, view) &&
            if (validateDayOff(details, view).not()) {
                view.showMessageRes(null)
                true
            } else true

    private fun validateDurations(
        dates: Pair<Absence.Point, Absence.Point>,
        durations: Pair<Duration?, Duration?>,
        entitlements: List<HolidayPeriod>,
        view: RequestView
    ): Boolean {
        val (first, second) = durations

        // Checks run in order and stop at the first failure, each marking the duration selector
        // with a hint. Only the else branch clears all three messages and returns true.
        when {
            first == null -> {
                view.showIconRes(R.string.This_field_is_required)
                view.showHintRes(R.id.durationSelectionView)
            }
            DurationChecks.isZero(first) -> {
                view.showIconRes(R.string.duration_cannot_be_zero)
                view.showHintRes(R.id.durationSelectionView)
            }
            // The second duration matters only when the dates fall in different holiday periods.
            // For example, dates spanning two periods with a null second duration fail as
            // required, while a same-period range ignores the second value.
            sameHolidayPeriod(entitlements, dates).not() && second == null -> {
                view.showIconRes(R.string.This_field_is_required)
                view.showHintRes(R.id.durationSelectionView)
            }
            // This case reports through the subtitle rather than the icon.
            sameHolidayPeriod(entitlements, dates).not() && (second != null) && DurationChecks.isZero(second) ->
                view.showSubtitleRes(R.string.duration_cannot_be_zero).let { view.showHintRes(R.id.durationSelectionView) }
            else -> {
                view.showHintRes(null)
                view.showIconRes(null)
                view.showSubtitleRes(null)
                return true
            }
        }
        return false
    }

    /**
     * Two dates that fall in no loaded period both give null, so they count as the same period.
     */
    private fun sameHolidayPeriod(entitlements: List<HolidayPeriod>, dates: Pair<Absence.Point, Absence.Point>): Boolean {
        val startHolidayPeriod = entitlements.findPeriodOn(dates.first.date)
        val endHolidayPeriod = entitlements.findPeriodOn(dates.second.date)

        return startHolidayPeriod == endHolidayPeriod
    }

    /**
     * Gives the start year of each date's holiday period, or 0 where no period holds that date.
     */
    private fun yearsOfPeriods(
        entitlements: List<HolidayPeriod>,
        dates: Pair<Absence.Point, Absence.Point>
    ): Pair<Int, Int> {
        val startHolidayPeriod = entitlements.findPeriodOn(dates.first.date)
        val endHolidayPeriod = entitlements.findPeriodOn(dates.second.date)
        val startYear = startHolidayPeriod?.startDate?.year ?: 0
        val endYear = endHolidayPeriod?.startDate?.year ?: 0

        return Pair(startYear, endYear)
    }

    // Shows the period years when the dates span two holiday periods; the durations pass through unchanged.
    private fun applyYearRange(
        dates: Pair<Absence.Point, Absence.Point>,
        entitlements: List<HolidayPeriod>,
        view: RequestView,
        durations: Observable<Pair<Duration, Duration>>
    ): Observable<Pair<Duration, Duration>> {
        if (sameHolidayPeriod(entitlements, dates).not()) {
            view.showDayCounts(yearsOfPeriods(entitlements, dates))
        } else {
            view.showDayCounts(null)
        }
        return durations
    }

    /**
     * If periods overlap, the last match in list order wins; no match gives null.
     */
    private fun List<HolidayPeriod>.findPeriodOn(date: LocalDate): HolidayPeriod? {
        return filter { it.contains(date) }.lastOrNull()
    }
}
