/*
 * Envelope for the pending absence requests list, exposing only its embedded block.
 */
package absence.dto

import com.google.gson.annotations.SerializedName

data class PendingAbsenceRequestsDto(
    @SerializedName("_embedded") val embedded: AbsenceRequestEmbeddedDto?
)
