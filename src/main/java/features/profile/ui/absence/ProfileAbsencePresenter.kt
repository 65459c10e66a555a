/*
 * Builds the absence section of an employee profile: it loads lateness, sickness, planned leave,
 * furlough, allowance and holiday entitlements through injected sources and maps each result into
 * AbsenceDetails or balance models. Every loader returns an Rx stream, and the mapping steps also
 * write counters, durations and flags into mutable fields that the many getters read, so those
 * getters show their starting values until the matching stream has emitted. setYear has to come
 * first, because most queries read the stored year, which starts at -1. loadHolidayEntitlements
 * stores the periods and picks the selected entitlement, and that entitlement's end date must
 * exist before loadPlannedAbsenceItems or loadFurloughSummary is subscribed.
 */
package features.profile.ui.absence

import cyrevel.com.cyrevel.R

import app.absence.lateness.LatenessByDateQuery
import app.absence.lateness.LatenessSummary

import core.resources.DateProvider

import common.settings.ProfileStore

import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.domain.models.fromV2
import features.absence.common.domain.models.toAbsencePoint
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.daysShorthand
import features.absence.lateness.domain.Lateness
import features.absence.planned.data.FurloughRepository
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.usecases.HolidayEntitlementUseCase
import features.absence.planned.domain.usecases.PlannedAbsencesByDateUseCase
import features.absence.planned.domain.usecases.DailyAbsenceProvider
import features.absence.sickness.domain.Sickness
import features.absence.sickness.domain.SicknessListSource
import features.absence.sickness.domain.SicknessListWithDuration
import features.employees.data2.EmployeeRepository
import features.profile.utils.ProfileHelper

import app.overtime.PermissionChecks

import java.time.LocalDate

import javax.inject.Inject

import app.toil.repository.ToilRepository

import app.util3.LocalDateFormats.formatIsoDate

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single

import absence.planned.util.endDate
import absence.planned.util.isPaidType
import absence.planned.util.startDate

import app.absence.policy.AbsencePolicy

import leaveperiods.LeavePeriod
import absencesummary.AbsenceListPair

/**
 * profileStore and dateProvider are read once during construction and are not kept as fields.
 */
class ProfileAbsencePresenter @Inject constructor(
    private val plannedAbsenceUseCase: PlannedAbsencesByDateUseCase,
    private val latenessUseCase: LatenessByDateQuery,
    private val sicknessUseCase: SicknessListSource,
    private val plannedPeriodUseCase: DailyAbsenceProvider,
    private val allowanceUseCase: ToilRepository,
    private val holidayEntitlementUseCase: HolidayEntitlementUseCase,
    private val featureToggle: PermissionChecks,
    private val furloughUseCase: FurloughRepository,
    private val employeeSummaryUseCase: EmployeeRepository,
    profileStore: ProfileStore,
    dateProvider: DateProvider

) : ProfileAbsenceView {

    /**
     * Stays -1 until setYear is called; loadPeriods, reloadEntitlement, loadFurloughSummary,
     * loadPlannedAbsenceItems, buildFurloughSummary and observeEnabled all read it through
     * getYear.
     */
    private var year: Int = -1
    /**
     * Captured once at construction, so findMatchingEntitlement and buildPlannedAbsences keep
     * comparing against this date for the life of the presenter.
     */
    private val today = dateProvider.today
    /**
     * False when there is no stored employee profile, because the == true turns a null let result
     * into false.
     */
    private val canManage = profileStore.employeeProfile?.let { ProfileHelper.isAdminOrManager(it) } == true
    private var selectedPeriod: LeavePeriod? = null
    private var selectedEntitlement: HolidayEntitlement? = null
    private var periods: List<LeavePeriod> = emptyList()
    /**
     * Set from the employee's isCasual value inside observeEnabled.
     */
    private var summaryFlag = false
    /**
     * The counters and flags below are written only by the build methods, as a side effect of
     * mapping: activeCount, isAllPlannedApproved and approvedCountInRange come from
     * buildPlannedAbsences, while approvedPlannedCount and isAllApprovedInRange come from
     * buildPlannedItemsForPeriod.
     */
    private var activeCount = 0
    private var approvedPlannedCount = 0
    private var isAllPlannedApproved = false
    private var approvedCountInRange = 0
    private var isAllApprovedInRange = false
    /**
     * Starts true and is overwritten with the feature toggle result in observeEnabled.
     */
    private var isAnimationEnabled = true
    /**
     * Taken unchanged from the source result in buildPlannedItemsForPeriod, so the status and date
     * filtering done there does not change it.
     */
    private var totalDuration = Duration.fromHoursAndMinutes(0, 0)
    private var sicknessCount = 0
    private var latenessCount = 0
    private var filteredCount = 0
    private var totalHoursAndMinutes = HoursAndMinutes.of(0, 0)
    private var sicknessDuration = Duration.fromFloat(0f)

    override fun setSelectedPeriod(period: LeavePeriod) {
        selectedPeriod = period
    }

    override fun loadLatenessItems(
        year: Int,
        dob: LocalDate?
    ): Single<List<AbsenceDetails>> {
        // dob!! throws NullPointerException when dob is null, so callers must pass a date; the
        // lateness total and count fields change only when this Single succeeds.
        return latenessUseCase.getLatenessByDate(year, dob!!)
            .map { result -> buildLatenessItems(result) }
    }

    override fun loadSicknessItems(year: Int, dob: LocalDate?): Single<List<AbsenceDetails>> {
        // The same non-null dob rule applies here, and a successful result updates
        // sicknessDuration and sicknessCount.
        return sicknessUseCase.getSicknesses(year, dob!!)
            .map { result -> buildSicknessItems(result) }
    }

    override fun getCanManage(): Boolean {
        return canManage
    }

    override fun getLatenessCount(): Int {
        return latenessCount
    }

    override fun getFilteredCount(): Int {
        return filteredCount
    }

    /**
     * The period list is stored through setPeriods and is otherwise dropped; reloadEntitlements
     * then picks an entitlement from a separate query. The Maybe completes empty, clearing the
     * selected entitlement, when nothing matches.
     */
    override fun loadHolidayEntitlements(): Maybe<HolidayEntitlement> {
        return loadPeriods(getYear())
            .doOnSuccess { periods -> setPeriods(periods) }
            .flatMapMaybe { reloadEntitlements() }
    }

    override fun isAllApprovedInRange(): Boolean {
        return isAllApprovedInRange
    }

    override fun loadPlannedAbsences(
        year: Int,
        dob: LocalDate?
    ): Single<List<AbsenceDetails>> {
        // Needs a non-null dob; the mapped result updates totalDuration, filteredCount,
        // approvedPlannedCount and isAllApprovedInRange.
        return plannedPeriodUseCase.findDaily(year, dob!!)
            .map { result -> this.buildPlannedItemsForPeriod(result) }
    }

    override fun getTotalHoursAndMinutes(): HoursAndMinutes {
        return totalHoursAndMinutes
    }

    override fun setYear(year: Int) {
        this.year = year
    }

    override fun getEntitlementStartDate(): LocalDate? {
        return getSelectedEntitlement()?.holidayPeriod?.startDate
    }

    override fun getTotalDuration(): Duration {
        return totalDuration
    }

    override fun getSicknessDuration(): Duration {
        return sicknessDuration
    }

    override fun getYear(): Int {
        return year
    }

    override fun getSelectedEntitlement(): HolidayEntitlement? {
        return selectedEntitlement
    }

    /**
     * True when either flag is set. The two flags are filled by different loaders, so the answer
     * depends on which of loadPlannedAbsenceItems and loadPlannedAbsences has completed.
     */
    override fun hasApprovedAbsences(): Boolean {
        return isAllApprovedInRange() || isAllPlannedApproved()
    }

    override fun getSicknessCount(): Int {
        return sicknessCount
    }

    override fun loadAllowance(
        year: Int,
        from: LocalDate?,
        to: LocalDate?
    ): Single<AbsenceAllowance> {
        return allowanceUseCase.getOvertimeSummary(year)
            .map { allowance -> toAllowance(allowance) }
    }

    override fun getApprovedCountInRange(): Int {
        return approvedCountInRange
    }

    override fun getEntitlementEndDate(): LocalDate? {
        return getSelectedEntitlement()?.holidayPeriod?.endDate
    }

    /**
     * When findMatchingEntitlement returns null, fromCallable completes without a value and
     * doOnComplete clears the stored entitlement, so an earlier entitlement does not outlive a
     * reload that finds no match.
     */
    override fun reloadEntitlements(): Maybe<HolidayEntitlement> {
        return reloadEntitlement(getSelectedPeriod())
            .doOnSuccess { entitlement -> setSelectedEntitlement(entitlement) }
            .doOnComplete { setSelectedEntitlement(null) }
    }

    /**
     * Prints the start date, then the end date, e.g. an entitlement from 2024-01-01 to 2024-12-31
     * gives "2024-01-01 - 2024-12-31"; a missing date becomes an empty side.
     */
    override fun getPeriodLabel(): CharSequence {
        val entitlement = getSelectedEntitlement()
        return if (entitlement != null && entitlement.holidayPeriod != null) {
            val end = entitlement.holidayPeriod!!.endDate
            val start = entitlement.holidayPeriod!!.startDate
            "${start?.formatIsoDate() ?: ""} - ${end?.formatIsoDate() ?: ""}"
        } else ""
    }

    override fun isAnimationEnabled(): Boolean {
        return isAnimationEnabled
    }

    /**
     * The entitlement end date is null until an entitlement has been selected; the query needs
     * one, so call this only after an entitlement has been loaded.
     */
    override fun loadPlannedAbsenceItems(): Single<List<AbsenceDetails>> {
        return plannedAbsenceUseCase.getPlannedAbsences(getYear(), getEntitlementEndDate()!!)
            .map { absences -> buildPlannedAbsences(absences) }
    }

    override fun getActiveCount(): Int {
        return activeCount
    }

    override fun getApprovedPlannedCount(): Int {
        return approvedPlannedCount
    }

    override fun isAllPlannedApproved(): Boolean {
        return isAllPlannedApproved
    }

    override fun getSelectedPeriod(): LeavePeriod? {
        return selectedPeriod
    }

    override fun getPeriods(): List<LeavePeriod> {
        return periods
    }

    override fun getSummaryFlag(): Boolean {
        return summaryFlag
    }

    override fun loadFurloughSummary(): Maybe<AbsenceBalance> {
        // getEntitlementEndDate()!! throws if no entitlement is selected or it has no end date, so
        // this must follow a loadHolidayEntitlements that found a match; an empty furlough list
        // completes the Maybe without a value.
        return furloughUseCase.findFurloughsOnDate(getYear(), getEntitlementEndDate()!!)
            .flatMapMaybe { furloughs -> buildFurloughSummary(furloughs) }
    }

    override fun observeEnabled(): Single<Boolean> {
        // zip emits only when both sources succeed. The combiner stores the employee's isCasual as
        // the summary flag and the toggle as the animation state, then emits that summary flag.
        // The employee code passed is the stored year value as text.
        return Single.zip(
            employeeSummaryUseCase.getEmployeeByCode(getYear().toString()),
            featureToggle.isEnabled()
        ) { employee, enabled ->
            setSummaryFlag(employee.isCasual)
            setAnimationEnabled(enabled)
            getSummaryFlag()
        }
    }

    fun setPeriods(periods: List<LeavePeriod>) {
        this.periods = periods
    }

    fun setSummaryFlag(summaryFlag: Boolean) {
        this.summaryFlag = summaryFlag
    }

    fun setSelectedEntitlement(selectedEntitlement: HolidayEntitlement?) {
        this.selectedEntitlement = selectedEntitlement
    }

    /**
     * Has the same signature as AnimationSettable.setAnimationEnabled, although this class does
     * not declare that interface.
     */
    fun setAnimationEnabled(animationEnabled: Boolean) {
        isAnimationEnabled = animationEnabled
    }

    private fun buildLatenessItems(result: LatenessSummary): List<AbsenceDetails> {
        // The total and count are stored before mapping, so getTotalHoursAndMinutes and
        // getLatenessCount match the list just built.
        totalHoursAndMinutes = result.total
        latenessCount = result.lateness.size
        return result.lateness.map { lateness -> toLateness(lateness) }
    }

    // "year" holds the employee id (see setYear); the use case reads the periods from the
    // holiday allowance of the employee's absence form.
    private fun loadPeriods(year: Int): Single<List<LeavePeriod>> {
        return holidayEntitlementUseCase.getHolidayEntitlementsByUser("absence/employee/$year/form")
    }

    private fun reloadEntitlement(period: LeavePeriod?): Maybe<HolidayEntitlement> {
        // Entitlements are queried by the stored year value rather than taken from the stored
        // periods; the period argument is used only for date matching.
        return holidayEntitlementUseCase.getHolidayEntitlements(getYear()).flatMapMaybe { entitlements ->
                Maybe.fromCallable { findMatchingEntitlement(period, entitlements) }
            }
    }

    // Matches the selected period's dates; without a selected period, picks the entitlement covering today.
    private fun findMatchingEntitlement(
        period: LeavePeriod?,
        entitlements: List<HolidayEntitlement>
    ): HolidayEntitlement? {
        // The null check reads the selectedPeriod field while the comparison uses the period
        // argument; reloadEntitlements passes that same field, so the two agree. For a selected
        // period from 2024-04-01 to 2025-03-31, only an entitlement with exactly those dates
        // matches, and when none does the result is null with no fallback to today. With no
        // selected period, matchesPeriod is null and the elvis picks the first entitlement whose
        // period contains today.
        return entitlements.firstOrNull { entitlement ->
            val matchesPeriod = if (getSelectedPeriod() != null) {
                val holidayPeriod = entitlement.holidayPeriod
                holidayPeriod.endDate == period?.endDate && holidayPeriod.startDate == period?.startDate
            } else null
            matchesPeriod ?: entitlement.holidayPeriod.contains(today)
        }
    }

    private fun buildFurloughSummary(furloughs: List<BaseAbsence.Furlough>): MaybeSource<AbsenceBalance> =
        if (furloughs.isEmpty()) Maybe.empty() else Maybe.just(
            AbsenceBalance(
                R.string.fonticon_calendar_blank,
                AbsenceType.Furlough(),
                furloughs.size,
                null,
                null,
                furloughs.getOrNull(0)?.toFurloughItem(),
                furloughs.getOrNull(1)?.toFurloughItem(),
                0,
                false,
                true,
                getYear()
            )
        )

    /**
     * activeCount covers every non-cancelled absence, but the returned list also drops those
     * starting before today.
     */
    private fun buildPlannedAbsences(result: List<PlannedAbsence>): List<AbsenceDetails> {
        activeCount = result.count { absence -> isActive(absence) }
        val absences = result.filter { absence ->
            isActive(absence) && absence.startDate >= today
        }
        // Both of these come from the whole result rather than the date-filtered list;
        // isAllPlannedApproved is true when at least one absence passes isApproved.
        isAllPlannedApproved = result.any { absence -> isApproved(absence) }
        approvedCountInRange = result.count { absence -> isApproved(absence) }
        return absences.map { absence ->
            AbsenceDetails(
                absence.start,
                absence.end,
                absence.absenceType,
                null,
                null,
                absence.duration,
                absence.id,
                absence.requiresReview,
                halLinks = absence.selfLink
            )
        }
    }

    /**
     * Take six current and archived absences, one of them cancelled and two starting before today:
     * filteredCount is 5 and approvedPlannedCount counts over those 5, while the list returned
     * after sortPlannedAbsences holds 3.
     */
    private fun buildPlannedItemsForPeriod(result: AbsenceListPair): List<AbsenceDetails> {
        val items = (result.currentAbsences + result.archivedAbsences)
            .filter(::isActive)

        totalDuration = result.totalAbsenceDuration
        filteredCount = items.size
        approvedPlannedCount = items.count(::isApproved)
        // True when at least one non-cancelled item passes isApproved.
        isAllApprovedInRange = items.any(::isApproved)
        val absences = sortPlannedAbsences(items)
        return absences.map { absence ->
            AbsenceDetails(
                absence.start,
                absence.end,
                absence.absenceType,
                null,
                null,
                absence.duration,
                absence.id,
                absence.requiresReview,
                halLinks = absence.selfLink
            )
        }
    }

    /**
     * Fills AbsenceAllowance by position from the policy's balance, awaiting duration and pending
     * value, with 0 in the second and fourth slots.
     */
    private fun toAllowance(absence: AbsencePolicy): AbsenceAllowance {
        return AbsenceAllowance(
            absence.limits.balance,
            0,
            absence.durations.awaiting,
            0,
            absence.pending
        )
    }

    /**
     * An absence counts here when it is not cancelled and its requiresReview flag is true; both
     * planned-absence builders use this rule.
     */
    private fun isApproved(absence: PlannedAbsence): Boolean {
        return isActive(absence) && absence.requiresReview
    }

    private fun buildSicknessItems(absences: SicknessListWithDuration): List<AbsenceDetails> {
        sicknessDuration = absences.duration
        sicknessCount = absences.sicknesses.size
        return absences.sicknesses.map { absence -> toSicknessItem(absence) }
    }

    private fun isActive(absence: PlannedAbsence): Boolean {
        // Any status other than CANCELLED counts as active.
        return absence.absenceStatus !== AbsenceStatus.CANCELLED
    }

    private fun sortPlannedAbsences(from: List<PlannedAbsence>): List<PlannedAbsence> {
        val filteredAbsences = from.filter {
            // This compares against LocalDate.now() from the system clock, not the injected today
            // field.
            !it.startDate.isBefore(LocalDate.now())
        }
        val result = mutableListOf<PlannedAbsence>()
        // Non-paid absences come first, ordered by end date, and paid ones follow in their
        // incoming order. For example, non-paid items ending 10 May and 2 May plus one paid item
        // give [2 May, 10 May, paid].
        result += filteredAbsences.filterNot { it.isPaidType }.sortedWith(compareBy { it.endDate })
        result += filteredAbsences.filter { it.isPaidType }
        return result
    }

    private fun BaseAbsence.Furlough.toFurloughItem(): AbsenceDetails {
        val daysShorthand = daysShorthand(this)
        // start must convert to a non-null AbsencePoint or this throws; end may stay null, and a
        // missing self link becomes an empty string.
        return AbsenceDetails(
            start.toAbsencePoint()!!,
            end.toAbsencePoint(),
            AbsenceType.Furlough(),
            null,
            null,
            duration.fromV2(),
            id,
            false,
            isOngoing,
            links.self ?: "",
            daysShorthand
        )
    }

    private fun toLateness(lateness: Lateness): AbsenceDetails {
        // A lateness item has no end: the start is a full-day point at the lateness date, and the
        // duration is rebuilt from the hour and minute parts.
        return AbsenceDetails(
            AbsencePoint.of(lateness.localDate, DayOption.FULL_DAY),
            null,
            AbsenceType.Lateness(),
            null,
            null,
            Duration.fromHoursAndMinutes(
                lateness.hoursAndMinutes.hourPart,
                lateness.hoursAndMinutes.minutePart
            ),
            lateness.id,
            halLinks = lateness.links?.self ?: ""
        )
    }

    private fun toSicknessItem(absence: Sickness): AbsenceDetails {
        // Passes end == null in the slot where furlough items pass isOngoing, so a sickness with
        // no end is marked that way; the duration is converted from the source float.
        return AbsenceDetails(
            absence.start,
            absence.end,
            AbsenceType.Sickness(),
            null,
            null,
            Duration.fromFloat(absence.duration),
            absence.absenceIdString,
            absence.hasDocument,
            absence.end == null,
            absence.links.self ?: ""
        )
    }
}
