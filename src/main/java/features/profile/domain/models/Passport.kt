/*
 * Serializable passport details, where empty text or a null expiry date stands for a missing part.
 */
package features.profile.domain.models

import java.io.Serializable
import java.time.LocalDate

data class Passport(
    val number: String = "",
    val expiryDate: LocalDate? = null,
    val country: String = ""
) : Serializable
