/*
 * Gson model of a right-to-work check with all fields nullable. The @field: target puts each
 * serialized name on the backing field that Gson reads.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class RightToWorkCheckDto(
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("dateIssued") val dateIssued: LocalDate?,
    @field:SerializedName("dateOfCheck") val dateOfCheck: LocalDate?,
    @field:SerializedName("shareCode") val shareCode: String?,
    @field:SerializedName("expiryDate") val expiryDate: LocalDate?
)
