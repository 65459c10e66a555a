/*
 * Holds one employee's details as a serializable value and derives classification flags from them.
 * Worker type and entitlement unit combine into flags such as regular-daily, and the locale is
 * compared against two LocaleManager locales. toParticipant turns the summary into a
 * Shift.Participant.
 */
package features.employees.domain.models

import features.absence.common.domain.models.HalLinks
import features.employees.data.WorkerType
import features.employees.data.WorkerType.CASUAL
import features.employees.data.WorkerType.REGULAR
import features.employees.data.WorkerType.VARIABLE
import features.employees.domain.Team
import features.profile.domain.models.EmployeeStatus
import features.profile.domain.models.Manager
import features.profile.domain.models.Name
import features.profile.domain.models.PeriodUnit
import features.profile.domain.models.PeriodUnit.DAYS
import features.profile.domain.models.PeriodUnit.HOURS
import features.profile.domain.models.PeriodUnit.UNDEFINED
import features.profile.domain.models.Role
import features.shifts.domain.Shift
import java.io.Serializable
import java.time.LocalDate
import java.util.Locale
import app.locale.LocaleManager

/**
 * Every property has a default, so EmployeeSummary() gives id -1, empty strings, REGULAR,
 * Locale.UK and UNDEFINED entitlement, while managers starts as an empty list even though its type
 * allows null.
 */
data class EmployeeSummary(
    val id: Int = -1,
    val guid: String = "",
    val name: Name = Name("", "", "", ""),
    val imageUrl: String = "",
    val email: String? = null,
    val teams: List<Team> = listOf(),
    val links: EmployeeLinks = EmployeeLinks(),
    val workerType: WorkerType = REGULAR,
    val locale: Locale = Locale.UK,
    val startDate: LocalDate? = null,
    val role: Role? = null,
    val isSubordinate: Boolean? = null,
    val workContactNumber: String? = null,
    val managers: List<Manager>? = emptyList(),
    val jobTitle: String? = null,
    val workExtensionNumber: String? = null,
    val entitlement: PeriodUnit = UNDEFINED,
    val isTerminated: Boolean = false,
    val terminationDate: LocalDate? = null,
    val status: EmployeeStatus? = null,
) : Serializable {

    /**
     * Rebuilt on each read in team order, so an empty teams list gives an empty list.
     */
    val teamIds: List<Int>
        get() = teams.map { it.id }

    val isRegular get() = workerType == REGULAR
    val isVariable get() = workerType == VARIABLE
    val isCasual get() = workerType == CASUAL
    /**
     * Each combined flag needs both the worker type and the entitlement unit: VARIABLE with HOURS
     * makes isVariableHourly true and isVariableDaily false, and UNDEFINED entitlement makes all
     * four false.
     */
    val isRegularDaily get() = isRegular && hasDaysEntitlement
    val isVariableDaily get() = isVariable && hasDaysEntitlement
    val isRegularHourly get() = isRegular && hasHoursEntitlement
    val isVariableHourly get() = isVariable && hasHoursEntitlement
    val hasHoursEntitlement get() = entitlement == HOURS
    val hasDaysEntitlement get() = entitlement == DAYS
    /**
     * Uses Locale equality, so a locale differing from these two in any part gives false.
     */
    val isEnglishLocale get() = (locale == LocaleManager.australia || locale == LocaleManager.uk)
    /**
     * False when self is null as well as when it is empty.
     */
    val hasLinkText: Boolean
        get() = links.self?.isNotEmpty() ?: false

    companion object

    /**
     * The id is sent as text, so the default id becomes "-1", and the fourth argument is passed
     * positionally as false.
     */
    fun toParticipant() =
        Shift.Participant(
            userId = this.id.toString(),
            name = this.name.fullName,
            jobTitle = this.jobTitle,
            false,
            links = HalLinks(
                imageUrl = this.imageUrl,
            ),
        )
}
