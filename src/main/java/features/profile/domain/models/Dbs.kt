/*
 * Records a checked flag and an optional follow-up date; both default to unset.
 */
package features.profile.domain.models

import java.io.Serializable
import java.time.LocalDate

data class Dbs(
    val checked: Boolean = false,
    val followUpDate: LocalDate? = null
) : Serializable
