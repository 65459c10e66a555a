/*
 * Holds one furlough record filled by Gson: who added it, its description, start and end times,
 * duration, weekday pattern and links. The private setters mean values arrive only through
 * deserialization and are read elsewhere.
 */
package features.absence.planned.data

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import app.absence.dto.HalLinksDto
import java.io.Serializable
import java.time.LocalDateTime

class FurloughDto : Serializable {
    var addedById: Int = 0
        private set
    var description: String? = null
        private set
    var duration: DurationDto? = null
        private set
    var endDate: LocalDateTime? = null
        private set
    var furloughedDays: FurloughedDaysDto? = null
        private set
    var id: String? = null
        private set
    var isOngoing: Boolean = false
        private set
    var isPartTime: Boolean = false
        private set
    /**
     * Maps the JSON key "_links" onto this property.
     */
    @SerializedName("_links")
    var links: HalLinksDto? = null
        private set
    var startDate: LocalDateTime? = null
        private set
}
