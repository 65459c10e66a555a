/*
 * Wraps an employee's status text and picks a font-icon string resource for it from a companion
 * map keyed by exact status text.
 */
package features.profile.domain.models

import cyrevel.com.cyrevel.R
import java.io.Serializable

data class EmployeeStatus(
    val string: String? = null
) : Serializable {

    /**
     * Lookup is exact and case-sensitive; a null status or any text not among the three keys falls
     * back to the chair icon.
     */
    val iconResource: Int
        get() = iconMap[string] ?: R.string.fonticon_chair

    companion object {
        val iconMap = mapOf(
            "Working from home" to R.string.fonticon_home,
            "At another site" to R.string.fonticon_factory,
            "On client visit" to R.string.fonticon_road
        )

        val stringMap = mapOf(
            "Working from home" to R.string.Working_from_home,
            "At another site" to R.string.At_another_site,
            "On client visit" to R.string.On_client_visit
        )
    }
}
