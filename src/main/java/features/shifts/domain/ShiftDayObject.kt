/*
 * Groups expanded shifts under a start and end date, starting with an empty list.
 */
package features.shifts.domain

import java.io.Serializable
import java.time.LocalDate

data class ShiftDayObject(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val shiftsExpanded: ArrayList<ShiftExpanded> = ArrayList()
) : Serializable
