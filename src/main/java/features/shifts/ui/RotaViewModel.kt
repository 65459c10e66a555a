/*
 * Holds a rota with a profile and its shifts grouped by day, for display.
 */
package features.shifts.ui

import features.profile.domain.models.Profile
import features.shifts.domain.Rota
import features.shifts.domain.ShiftDayObject

data class RotaViewModel(
    val rota: Rota,
    val profile: Profile,
    val sortedShifts: List<ShiftDayObject>
) {
    /**
     * Prints all three fields under the name ViewModel.
     */
    override fun toString(): String = "ViewModel(rota=$rota, profile=$profile, sortedShifts=$sortedShifts)"
}
