/*
 * Holds one absence as Gson fills it from JSON; any field whose key is missing keeps its default,
 * which is null for all but userId.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.EmbeddedEmployeeDto
import java.time.LocalDateTime

/**
 * Representation of a low-level absence entity returned by the API.
 */
class AbsenceDto {
    @SerializedName("id")
    var id: String? = null

    /**
     * A missing key leaves 0, so 0 cannot be told apart from an absent id.
     */
    @SerializedName("userId")
    var userId: Int = 0

    @SerializedName("start")
    var start: LocalDateTime? = null

    @SerializedName("end")
    var end: LocalDateTime? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("statusReason")
    var statusReason: String? = null

    @SerializedName("_embedded")
    var embedded: EmbeddedEmployeeDto? = null
}
