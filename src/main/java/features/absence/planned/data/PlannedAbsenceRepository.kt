/*
 * Declares the repository for planned absences, holiday entitlements and mandatory absences. Reads
 * exist both by employee id with guid and by URL. Changes return Completable, and the two create
 * methods return a Single of String.
 */
package features.absence.planned.data

import features.absence.common.domain.models.Duration
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.domain.models.HolidayEntitlementDeductionCollection
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface PlannedAbsenceRepository {

    fun getPlannedAbsencesInPeriod(
        employeeId: Int,
        date: LocalDate
    ): Single<List<PlannedAbsence>>

    fun deleteByUrl(url: String): Completable

    fun getPlannedAbsenceByUrl(url: String): Single<BaseAbsence.Planned>

    fun submitAbsence(absence: PlannedAbsence): Completable

    fun cancelPlannedAbsence(employeeId: Int, absenceId: String): Completable

    fun getPlannedAbsence(employeeId: Int, guid: String): Single<PlannedAbsence>

    /**
     * Returns a Maybe, so a subscriber can see completion with no absence at all.
     */
    fun observePlannedAbsences(employeeId: Int): Maybe<PlannedAbsence>

    fun getPlannedAbsenceDetails(employeeId: Int, guid: String): Single<BaseAbsence.Planned>

    fun removeAbsence(absence: PlannedAbsence): Completable

    fun updateAbsence(absence: PlannedAbsence): Completable

    fun updateAbsenceReason(
        employeeId: Int,
        guid: String,
        absenceReason: String
    ): Completable

    fun getPlannedAbsenceByGuid(employeeId: Int, guid: String): Single<PlannedAbsence>

    fun updateAbsenceDates(employeeId: Int, absence: PlannedAbsence): Completable

    /**
     * One entitlement by employee, or a list of entitlements either by employee or from a URL.
     */
    fun getEntitlement(employeeId: Int): Single<HolidayEntitlement>

    fun getEntitlementsByUrl(url: String): Single<List<HolidayEntitlement>>

    fun getEntitlements(employeeId: Int): Single<List<HolidayEntitlement>>

    fun getMandatoryAbsenceById(employeeId: Int, guid: String): Single<BaseAbsence.Mandatory>

    fun getMandatoryAbsence(href: String): Single<BaseAbsence.Mandatory>

    /**
     * Takes the approval URL together with the collection of deductions to apply.
     */
    fun deductEntitlement(
        employeeId: Int,
        holidayApprovalUrl: String,
        deductions: HolidayEntitlementDeductionCollection
    ): Completable

    /**
     * createAbsence and createAbsenceRequest take the same arguments and both emit a String.
     */
    fun createAbsence(
        employeeId: Int,
        absence: PlannedAbsence
    ): Single<String>

    /**
     * Needs the holiday year as well as the holiday id, alongside the Duration to apply.
     */
    fun updateAbsenceDuration(
        employeeId: Int,
        holidayId: String,
        holidayYear: Int,
        duration: Duration): Completable

    fun createAbsenceRequest(employeeId: Int, absence: PlannedAbsence): Single<String>
}
