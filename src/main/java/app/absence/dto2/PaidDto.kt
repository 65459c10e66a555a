package app.absence.dto2

import app.absence.dto.HoursMinutesDto
import com.google.gson.annotations.SerializedName

/**
 * Each total is required; reading one that was never set throws.
 */
class PaidDto {
    @SerializedName("awaiting")
    lateinit var awaiting: HoursMinutesDto
        private set
    @SerializedName("processed")
    lateinit var processed: HoursMinutesDto
        private set
    @SerializedName("logged")
    lateinit var logged: HoursMinutesDto
        private set
}
