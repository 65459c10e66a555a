/*
 * Holds a worker's contract terms: worker type, start date, holiday-year start, entitlement and
 * working week, each with its full-time-equivalent figure. Type checks are getters worked out
 * again on every read, while the edit flag is computed once when the object is built.
 */
package features.profile.domain.models

import common.data.HalLinksForMandatoryItem
import features.employees.data.WorkerType
import java.io.Serializable
import java.time.LocalDate
import java.time.MonthDay

data class Contract(
    val workerType: WorkerType = WorkerType.REGULAR,
    val employmentStartLocalDate: LocalDate,
    val holidayYearStart: MonthDay,
    val annualEntitlement: Period,
    val averageWorkingWeek: WorkingWeek?,
    val fullTimeEquivalentAnnualEntitlement: Period,
    val fullTimeEquivalentWorkingWeek: WorkingWeek,
    val minimumDaysPerWeek: Float? = null,
    val halLinks: HalLinksForMandatoryItem = HalLinksForMandatoryItem(),
) : Serializable {
    val isCasual get() = workerType == WorkerType.CASUAL
    val isVariable get() = workerType == WorkerType.VARIABLE
    /**
     * Days versus hours is decided by the unit of the annual entitlement, so a variable contract
     * counted in hours gives isVariableDays false and isVariableHours true.
     */
    val isVariableDays get() = isVariable && (annualEntitlement.unit == PeriodUnit.DAYS)
    val isVariableHours get() = isVariable && (annualEntitlement.unit == PeriodUnit.HOURS)
    /**
     * Stored rather than a getter: it is true when the links allow editing or resetting.
     */
    val canEdit = halLinks.canEdit || halLinks.canReset
}
