package app.absence.dto2

import app.absence.dto.HoursMinutesDto
import com.google.gson.annotations.SerializedName

/**
 * The TOIL balance, used and logged totals; each must be set before it is read.
 */
class ToilDto {
    @SerializedName("balance")
    lateinit var balance: HoursMinutesDto
        private set
    @SerializedName("used")
    lateinit var used: HoursMinutesDto
        private set
    @SerializedName("logged")
    lateinit var logged: HoursMinutesDto
        private set
}
