package features.absence.planned.data

import features.absence.common.domain.models.Duration
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.domain.models.HolidayEntitlementDeductionCollection
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import v8.a_2
import v8.h_2
import v8.p_2

/**
 * Absences are reached either by employee id and guid or by a server-supplied URL; both forms are
 * kept.
 */
interface PlannedAbsenceRepository {

    fun getPlannedAbsencesInPeriod(
        employeeId: Int,
        date: LocalDate
    ): p_2<List<PlannedAbsence>>

    fun deleteByUrl(url: String): a_2

    fun getPlannedAbsenceByUrl(url: String): p_2<BaseAbsence.Planned>

    fun submitAbsence(absence: PlannedAbsence): a_2

    fun cancelPlannedAbsence(employeeId: Int, absenceId: String): a_2

    fun getPlannedAbsence(employeeId: Int, guid: String): p_2<BaseAbsence.Planned>

    /**
     * Streams absences over time rather than returning a single result like the other reads.
     */
    fun observePlannedAbsences(employeeId: Int): h_2<PlannedAbsence>

    fun getPlannedAbsenceDetails(employeeId: Int, guid: String): p_2<PlannedAbsence>

    fun removeAbsence(absence: PlannedAbsence): a_2

    fun updateAbsence(absence: PlannedAbsence): a_2

    fun updateAbsenceReason(
        employeeId: Int,
        guid: String,
        absenceReason: String
    ): a_2

    fun getPlannedAbsenceByGuid(employeeId: Int, guid: String): p_2<PlannedAbsence>

    fun updateAbsenceDates(employeeId: Int, absence: PlannedAbsence): a_2

    fun getEntitlement(employeeId: Int): p_2<HolidayEntitlement>

    fun getEntitlementsByUrl(url: String): p_2<List<HolidayEntitlement>>

    fun getEntitlements(employeeId: Int): p_2<List<HolidayEntitlement>>

    fun getMandatoryAbsenceById(employeeId: Int, guid: String): p_2<BaseAbsence.Mandatory>

    fun getMandatoryAbsence(href: String): p_2<BaseAbsence.Mandatory>

    /**
     * holidayApprovalUrl is the link the deductions are applied through, not a path built from
     * employeeId.
     */
    fun deductEntitlement(
        employeeId: Int,
        holidayApprovalUrl: String,
        deductions: HolidayEntitlementDeductionCollection
    ): a_2

    /**
     * Resolves to the new absence's id returned by the server.
     */
    fun createAbsence(
        employeeId: Int,
        absence: PlannedAbsence
    ): p_2<String>

    /**
     * holidayYear selects which entitlement year the duration is deducted from.
     */
    fun updateAbsenceDuration(
        employeeId: Int,
        holidayId: String,
        holidayYear: Int,
        duration: Duration): a_2

    fun createAbsenceRequest(employeeId: Int, absence: PlannedAbsence): p_2<String>
}
