package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * Describes a change between start and end slots, with the spansTwoWtp flag and dateWtpChanged.
 * isSpansTwoWtp has no default, so Kotlin emits no no-arg constructor for this class.
 */
class WorkingTimeChangeDto(
    @SerializedName("startDate")
    val startDate: WorkingTimeSlotDto? = null,
    @SerializedName("endDate")
    val endDate: WorkingTimeSlotDto? = null,
    @SerializedName("spansTwoWtp")
    val isSpansTwoWtp: Boolean,
    @SerializedName("dateWtpChanged")
    val dateWtpChanged: LocalDate? = null
)
