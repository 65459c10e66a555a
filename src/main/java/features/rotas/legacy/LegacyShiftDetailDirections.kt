/*
 * Builds the navigation action that opens a shift's detail screen, carrying the given shift link
 * as its only argument.
 */
package features.rotas.legacy

import android.os.Bundle
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R

class LegacyShiftDetailDirections private constructor() {
    companion object {
        fun toShiftDetail(shiftLink: String): NavDirections = ToShiftDetail(shiftLink)


        private data class ToShiftDetail(
            val shiftLink: String
        ) : NavDirections {
            override fun getArguments(): Bundle {
                val result = Bundle()
                // LegacyShiftDetailFragmentArgs.fromBundle reads this same key and throws if it is
                // missing or null.
                result.putString("shift_link", this.shiftLink)
                return result
            }

            override fun getActionId(): Int = R.id.toShiftDetail
        }
    }
}
