/*
 * Shift mapped by Gson, with offset start and end times, duration, break, status, notes, embedded
 * rota links and HAL links.
 */
package data

import app.absence.dto.HalLinksDto
import app.absence.dto.HoursMinutesDto
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

class ShiftDto {
    /**
     * Every setter is private, so code outside this class can only read these fields; each keeps
     * its zero or null default unless deserialisation fills it.
     */
    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("startDateTimeOffset")
    var startDateTime: OffsetDateTime? = null
        private set

    @SerializedName("endDateTimeOffset")
    var endDateTime: OffsetDateTime? = null
        private set

    @SerializedName("duration")
    var duration: HoursMinutesDto? = null
        private set

    @SerializedName("breakDuration")
    var breakDuration: HoursMinutesDto? = null
        private set

    @SerializedName("shiftStatus")
    var shiftStatus: String? = null
        private set

    @SerializedName("_embedded")
    var embedded: RotaLinksDto? = null
        private set

    @SerializedName("_links")
    var links: HalLinksDto? = null
        private set

    @SerializedName("notes")
    var notes: String? = null
        private set
}
