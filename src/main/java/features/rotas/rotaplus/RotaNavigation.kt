/*
 * Supplies the action that goes to the shift detail destination, with no arguments.
 */
package features.rotas.rotaplus

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R

class RotaNavigation {
    companion object {
        fun actionToShiftDetail(): NavDirections = ActionOnlyNavDirections(R.id.toShiftDetail)
    }

}
