/*
 * Holds month-grouped list items for the flagged, full and remaining rota sets.
 */
package features.rotas.legacy

import features.shifts.ui.RotaListItem

class ShiftSectionGroups(
    val flagged: List<RotaListItem>,
    val all: List<RotaListItem>,
    val others: List<RotaListItem>
)
