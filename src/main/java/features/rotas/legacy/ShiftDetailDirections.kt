/*
 * Builds the navigation action that opens a shift's detail screen, passing the shift link in the
 * bundle under "shift_link".
 */
package features.rotas.legacy

import android.os.Bundle
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R

class ShiftDetailDirections private constructor() {
    companion object {
        fun toShiftDetail(shiftLink: String): NavDirections = ToShiftDetail(shiftLink)


        private data class ToShiftDetail(
            val shiftLink: String
        ) : NavDirections {
            override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("shift_link", this.shiftLink)
                return result
            }

            // The action ID must name an action in the navigation graph for the navigate call to
            // resolve it.
            override fun getActionId(): Int = R.id.toShiftDetail
        }
    }
}
