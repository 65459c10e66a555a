/*
 * Rebuilds the shift detail screen's arguments from a navigation bundle and requires a non-null
 * "shift_link" string, failing with IllegalArgumentException otherwise.
 */
package features.rotas.legacy

import android.os.Bundle
import androidx.navigation.NavArgs

data class LegacyShiftDetailFragmentArgs(
    val shiftLink: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegacyShiftDetailFragmentArgs {
            bundle.setClassLoader(LegacyShiftDetailFragmentArgs::class.java.classLoader)
            val __shiftLink : String?
            if (bundle.containsKey("shift_link")) {
                __shiftLink = bundle.getString("shift_link")
                // A key that is present can still map to null, so this case is rejected separately
                // from a missing key.
                if (__shiftLink == null) {
                    throw IllegalArgumentException("Argument \"shift_link\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value, a bundle without the key fails here instead of producing
                // arguments.
                throw IllegalArgumentException("Required argument \"shift_link\" is missing and does not have an android:defaultValue")
            }
            return LegacyShiftDetailFragmentArgs(__shiftLink)
        }
    }
}
