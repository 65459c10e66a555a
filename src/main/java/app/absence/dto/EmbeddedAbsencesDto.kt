package app.absence.dto

import com.google.gson.annotations.SerializedName

/**
 * Top-level envelope used by endpoints embedding a list of absences.
 */
class EmbeddedAbsencesDto {
    /**
     * Null when "_embedded" is absent, so callers must null-check before reading the list.
     */
    @SerializedName("_embedded")
    var embedded: AbsenceCollectionDto? = null
}
