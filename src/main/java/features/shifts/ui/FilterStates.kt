package features.shifts.ui

/**
 * Which shift statuses the legacy shift list shows, in filter button order: accepted, pending,
 * declined.
 */
data class FilterStates(
    val showAccepted: Boolean,
    val showPending: Boolean,
    val showDeclined: Boolean
)
