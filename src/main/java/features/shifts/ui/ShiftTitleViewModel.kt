package features.shifts.ui

import java.time.LocalDateTime

/**
 * Section title row of a rota list; dateTime is the day or month the following rows belong to.
 */
data class ShiftTitleViewModel(
    val dateTime: LocalDateTime
) : RotaListItem()
