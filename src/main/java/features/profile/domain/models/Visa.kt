/*
 * Holds visa details, defaulting to an empty number and no expiry date.
 */
package features.profile.domain.models

import java.io.Serializable
import java.time.LocalDate

data class Visa(
    val number: String = "",
    val expiryDate: LocalDate? = null
): Serializable
