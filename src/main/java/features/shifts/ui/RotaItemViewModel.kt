/*
 * Immutable rota entry with the dates, name, link and head count for one rota row.
 */
package features.shifts.ui

import java.time.LocalDate

data class RotaItemViewModel(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val duration: Int,
    val rotaName: String,
    val isInProgress: Boolean,
    val selfLink: String,
    val employeeCount: Int
) : RotaListItem()
