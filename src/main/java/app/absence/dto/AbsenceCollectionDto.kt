package app.absence.dto

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for a collection of absences embedded under "collection".
 */
class AbsenceCollectionDto {
    /**
     * Null, not empty, when "collection" is missing.
     */
    @SerializedName("collection")
    var collection: List<AbsenceDto>? = null
}
