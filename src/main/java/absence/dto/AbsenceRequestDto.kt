/*
 * Parsed form of one absence request, as returned in the current and archives lists of
 * AbsenceRequestsEmbedded. Gson assigns the fields directly, and the private setters block later
 * edits from Kotlin. Each property stays null when its key is absent.
 */
package absence.dto

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import java.time.LocalDate
import java.time.LocalTime

/**
 * Represents a single absence request.
 */
class AbsenceRequestDto {

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("declineReason")
    var declineReason: String? = null
        private set

    /**
     * This stays null when the key is absent, which is not the same as an empty list sent in the
     * payload.
     */
    @SerializedName("reviewReasons")
    var reviewReasons: List<ReviewReasonDto>? = null
        private set

    /**
     * Several JSON keys carry a Local infix that the Kotlin names drop, such as startLocalTime
     * becoming startTime and requestedLocalDate becoming requestedDate.
     */
    @SerializedName("startLocalDate")
    var startDate: LocalDate? = null
        private set

    @SerializedName("startLocalTime")
    var startTime: LocalTime? = null
        private set

    @SerializedName("endLocalDate")
    var endDate: LocalDate? = null
        private set

    @SerializedName("requestedLocalDate")
    var requestedDate: LocalDate? = null
        private set

    @SerializedName("endLocalTime")
    var endTime: LocalTime? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    /**
     * Part-of-day values are kept as raw strings and are not mapped to DayOption.
     */
    @SerializedName("startPartOfDay")
    var startPartOfDay: String? = null
        private set

    @SerializedName("endPartOfDay")
    var endPartOfDay: String? = null
        private set

    @SerializedName("duration")
    var duration: DurationDto? = null
        private set

    @SerializedName("_links")
    var links: HalLinksDto? = null
        private set

    @SerializedName("_embedded")
    var embedded: AbsenceEmbeddedDto? = null
        private set
}
