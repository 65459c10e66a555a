/*
 * Gson wrapper for a nullable list of PendingAbsenceDto under "collection".
 */
package absence.dto

import com.google.gson.annotations.SerializedName

data class AbsenceRequestEmbeddedDto(

    @SerializedName("collection")
    val collection: List<PendingAbsenceDto>? = null
)
