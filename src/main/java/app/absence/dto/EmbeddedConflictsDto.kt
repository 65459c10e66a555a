package app.absence.dto

import com.google.gson.annotations.SerializedName

/**
 * Embedded envelope for the conflicts endpoint.
 */
class EmbeddedConflictsDto {
    /**
     * Null when the response has no "_embedded" object.
     */
    @SerializedName("_embedded")
    var embedded: ConflictsDto? = null
}
