/*
 * Declares what the absence profile screen's logic provides: Rx loaders for lateness, sickness,
 * planned absences, furlough, allowance and holiday entitlements, setters for the year and
 * selected period, and getters for counts, durations and flags. In the shown implementation most
 * getters only report what the last completed loader computed, so setYear and the period or
 * entitlement selection come before the loads that read them.
 */
package features.profile.ui.absence

import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.planned.domain.models.HolidayEntitlement

import java.time.LocalDate

import leaveperiods.LeavePeriod

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface ProfileAbsenceView {
    fun setSelectedPeriod(period: LeavePeriod)

    fun loadLatenessItems(
        year: Int,
        dob: LocalDate?
    ): Single<List<AbsenceDetails>>

    fun loadSicknessItems(year: Int, dob: LocalDate?): Single<List<AbsenceDetails>>

    fun getCanManage(): Boolean

    fun getLatenessCount(): Int

    fun getFilteredCount(): Int

    /**
     * Emits the selected entitlement after loading periods, or completes empty when none matches.
     */
    fun loadHolidayEntitlements(): Maybe<HolidayEntitlement>

    fun isAllApprovedInRange(): Boolean

    fun loadPlannedAbsences(
        year: Int,
        dob: LocalDate?
    ): Single<List<AbsenceDetails>>

    fun getTotalHoursAndMinutes(): HoursAndMinutes

    fun setYear(year: Int)

    fun getEntitlementStartDate(): LocalDate?

    fun getTotalDuration(): Duration

    fun getSicknessDuration(): Duration

    fun getYear(): Int

    fun getSelectedEntitlement(): HolidayEntitlement?

    fun hasApprovedAbsences(): Boolean

    fun getSicknessCount(): Int

    fun loadAllowance(
        year: Int,
        from: LocalDate?,
        to: LocalDate?
    ): Single<AbsenceAllowance>

    fun getApprovedCountInRange(): Int

    fun getEntitlementEndDate(): LocalDate?

    fun reloadEntitlements(): Maybe<HolidayEntitlement>

    fun getPeriodLabel(): CharSequence

    fun isAnimationEnabled(): Boolean

    fun loadPlannedAbsenceItems(): Single<List<AbsenceDetails>>

    fun getActiveCount(): Int

    fun getApprovedPlannedCount(): Int

    fun isAllPlannedApproved(): Boolean

    fun getSelectedPeriod(): LeavePeriod?

    fun getPeriods(): List<LeavePeriod>

    fun getSummaryFlag(): Boolean

    fun loadFurloughSummary(): Maybe<AbsenceBalance>

    /**
     * Emits the summary flag and, in the shown implementation, also updates the animation state.
     */
    fun observeEnabled(): Single<Boolean>
}
