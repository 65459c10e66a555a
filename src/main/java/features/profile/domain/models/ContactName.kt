/*
 * The employee's title and name parts; fullName leaves the title out and skips empty parts.
 */
package features.profile.domain.models

import java.io.Serializable

data class ContactName(
    val title: String = "",
    val first: String = "",
    val last: String = ""
) : Serializable {
    /**
     * First and last name joined by a space, skipping empty parts.
     */
    val fullName: String
        get() = listOf(first, last).filter { it.isNotEmpty() }.joinToString(" ")
}
