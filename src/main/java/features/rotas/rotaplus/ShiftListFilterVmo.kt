/*
 * Bundles the shift list filter state, chip titles, status-filter visibility and the callback that
 * toggles a chip's filter group.
 */
package features.rotas.rotaplus

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ShiftListFilterVmo(
    val shiftListFilter: ShiftListFilter?,
    val filterTitles: ShiftFilterTitles?,
    val shiftStatusFiltersVisible: Boolean,
    val toggleFilterGroup: (ShiftListFilterChip) -> Unit
)
