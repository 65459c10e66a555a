/*
 * Reads the rota day screen's navigation arguments from a Bundle into a typed value. "rota_url"
 * must be present and non-null, or fromBundle throws IllegalArgumentException. "show_conflict"
 * falls back to false when its key is absent.
 */
package features.shifts.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RotaDayFragmentArgs(
    val rotaUrl: String,
    val showConflict: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): RotaDayFragmentArgs {
            __bundle.setClassLoader(RotaDayFragmentArgs::class.java.classLoader)
            val __rotaUrl : String?
            if (__bundle.containsKey("rota_url")) {
                __rotaUrl = __bundle.getString("rota_url")
                // containsKey can be true while the stored string is null, so a null value and a
                // missing key are rejected separately.
                if (__rotaUrl == null) {
                    throw IllegalArgumentException("Argument \"rota_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rota_url\" is missing and does not have an android:defaultValue")
            }
            val __showConflict : Boolean
            if (__bundle.containsKey("show_conflict")) {
                __showConflict = __bundle.getBoolean("show_conflict")
            } else {
                __showConflict = false
            }
            return RotaDayFragmentArgs(__rotaUrl, __showConflict)
        }
    }
}
