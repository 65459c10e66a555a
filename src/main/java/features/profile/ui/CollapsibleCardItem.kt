package features.profile.ui

import java.time.LocalDate

/**
 * What a collapsible contract card shows: the contract's start date and, under it, the working
 * pattern and the working hours as display text. Any of them may be missing.
 */
data class CollapsibleCardItem(
    val startDate: LocalDate?,
    val workPattern: String?,
    val workHours: String?
)
