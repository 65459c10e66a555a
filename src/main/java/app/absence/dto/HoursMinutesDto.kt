package app.absence.dto

import com.google.gson.annotations.SerializedName

/**
 * Hours/minutes duration DTO.
 */
class HoursMinutesDto(
    @SerializedName("hours") var hours: Int? = null,
    @SerializedName("minutes") var minutes: Int? = null,
)
