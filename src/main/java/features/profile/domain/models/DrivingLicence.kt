/*
 * Licence details whose text fields default to empty and whose expiry defaults to null.
 */
package features.profile.domain.models

import java.io.Serializable
import java.time.LocalDate

data class DrivingLicence(
    val number: String = "",
    val expiryDate: LocalDate? = null,
    val country: String = "",
    val description: String = "",
) : Serializable
