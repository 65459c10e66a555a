package features.profile.remote

import f4.c_2
import app.absence.dto.HoursMinutesDto

/**
 * Both numbers default to 0f when the key is missing.
 */
class WorkingTime {
    @c_2("amount") val amount: Float = 0f
    @c_2("hoursPerDayAverage") val hoursPerDayAverage: Float = 0f
    @c_2("hoursPerDay") val hoursPerDay: HoursMinutesDto? = null
}
