/*
 * Read-only model of one absence record parsed from a HAL-style JSON response. Gson fills the
 * fields reflectively, and the private setters keep other Kotlin code from changing them. Every
 * property starts null, so any key missing from the payload reads as null.
 */
package absence.dto

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.TimeOffDto
import java.time.LocalDate

class AbsenceRecordDto {

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    /**
     * The Kotlin names differ from the JSON keys here: startLocalDate and endLocalDate map to
     * startDate and endDate.
     */
    @SerializedName("startLocalDate")
    var startDate: LocalDate? = null
        private set

    @SerializedName("startPartOfDay")
    var startPartOfDay: String? = null
        private set

    @SerializedName("endLocalDate")
    var endDate: LocalDate? = null
        private set

    @SerializedName("endPartOfDay")
    var endPartOfDay: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("timeOff")
    var timeOff: TimeOffDto? = null
        private set

    @SerializedName("_links")
    var links: HalLinksDto? = null
        private set

    @SerializedName("_embedded")
    var embedded: AbsenceEmbeddedDto? = null
        private set
}
