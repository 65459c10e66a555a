/*
 * Copies a RightToWork into its remote DTO field by field, sending dateChecked as dateOfCheck.
 */
package features.profile.domain.models

import features.profile.remote.RightToWorkCheckDto

fun RightToWork.toDto() = RightToWorkCheckDto(
    status = status,
    dateIssued = dateIssued,
    dateOfCheck = dateChecked,
    shareCode = shareCode,
    expiryDate = expiryDate,
)
