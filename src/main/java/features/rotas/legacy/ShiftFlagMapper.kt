package features.rotas.legacy

import features.shifts.ui.FilterStates

/**
 * Flag order is accepted, pending, declined; callers read flags by position.
 */
fun toFlagList(filterStates: FilterStates): List<Boolean> {
    val flags = buildFlagList(filterStates)

    return flags
}

private fun buildFlagList(filterStates: FilterStates) = listOf(
    filterStates.showAccepted,
    filterStates.showPending,
    filterStates.showDeclined
)
