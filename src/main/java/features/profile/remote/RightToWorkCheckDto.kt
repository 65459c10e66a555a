package features.profile.remote

import f4.c_2
import java.time.LocalDate

/**
 * Annotations target the backing fields; every value is nullable.
 */
class RightToWorkCheckDto(
    @field:c_2("status") val status: String?,
    @field:c_2("dateIssued") val dateIssued: LocalDate?,
    @field:c_2("dateOfCheck") val dateOfCheck: LocalDate?,
    @field:c_2("shareCode") val shareCode: String?,
    @field:c_2("expiryDate") val expiryDate: LocalDate?
)
