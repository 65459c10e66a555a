/*
 * Callback that receives the filter chip the user selected in the shift list.
 */
package features.rotas.rotaplus

fun interface ShiftListFilterChipListener {
    fun onChipSelected(shiftListFilterChip: ShiftListFilterChip)
}
