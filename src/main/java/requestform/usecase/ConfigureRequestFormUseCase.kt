/*
 * Maps an employee and an absence type to the AbsencePolicy that drives the request form.
 * Sickness, lateness, TOIL and overtime get fixed layouts, and every other type follows the
 * employee's entitlement.
 */
package requestform.usecase

import app.absence.request.AbsencePolicy
import app.pay.PayEntry
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Duration
import features.employees.domain.models.EmployeeSummary
import javax.inject.Inject

/**
 * Picks the request form layout for an absence type. Hours-entitled employees enter times and
 * hours, everyone else whole or half days; variable workers also enter the duration themselves.
 */
class ConfigureRequestFormUseCase @Inject constructor() {

    fun configure(employee: EmployeeSummary, type: AbsenceType): AbsencePolicy {
        // Decides between days and times for sickness and the general types only; lateness, TOIL
        // and overtime ignore it and always set dayType to false.
        val hourly = employee.hasHoursEntitlement
        // For example, a variable worker with an hours entitlement who asks for holiday falls to
        // the last branch: time options on, day options off, duration shown. Sickness and lateness
        // both turn canSelectFutureDates off.
        return when (type) {
            is AbsenceType.Sickness -> AbsencePolicy(
                dayOptions = true,
                ongoingVisible = true,
                canSelectFutureDates = false,
                durationVisible = employee.isVariable,
                dayType = !hourly
            )
            // A lateness is a number of hours and minutes on one past or present day.
            is AbsenceType.Lateness -> AbsencePolicy(
                oneDay = true,
                conflictsVisible = false,
                canSelectFutureDates = false,
                durationVisible = true,
                dayType = false
            )
            is AbsenceType.Toil -> AbsencePolicy(
                timeOptions = true,
                durationVisible = true,
                dayType = false
            )
            // Overtime is logged as a time span on one day; TOIL is offered as the reward until
            // the employee picks another.
            is AbsenceType.Overtime -> AbsencePolicy(
                timeOptions = true,
                oneDay = true,
                conflictsVisible = false,
                dayType = false,
                reward = PayEntry.Toil(Duration.zeroHoursAndMinutes())
            )
            else -> AbsencePolicy(
                dayOptions = !hourly,
                timeOptions = hourly,
                durationVisible = employee.isVariable,
                dayType = !hourly
            )
        }
    }
}
