/*
 * Holds the details of a right-to-work check; any field may be null.
 */
package features.profile.domain.models

import java.time.LocalDate

data class RightToWork(
    val status: String?,
    val dateIssued: LocalDate?,
    val dateChecked: LocalDate?,
    val shareCode: String?,
    val expiryDate: LocalDate?,
)
