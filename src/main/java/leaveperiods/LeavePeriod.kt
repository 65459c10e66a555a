package leaveperiods

import java.time.LocalDate

/**
 * One holiday year of an employee's leave plan, both ends inclusive.
 */
data class LeavePeriod(
    val startDate: LocalDate,
    val endDate: LocalDate,
)
