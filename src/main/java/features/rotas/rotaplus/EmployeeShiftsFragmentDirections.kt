/*
 * Navigation action that leads from the employee shifts screen to the shift detail screen.
 */
package features.rotas.rotaplus

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R

/**
 * Actions leaving the employee shifts screen. The selected slot travels through the shared view
 * model, so the action carries no arguments.
 */
class EmployeeShiftsFragmentDirections private constructor() {
    companion object {
        /**
         * Each call builds a fresh direction for the R.id.toShiftDetailFragment action, with no
         * arguments.
         */
        fun toShiftDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toShiftDetailFragment)
    }
}
