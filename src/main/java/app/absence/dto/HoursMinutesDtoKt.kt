package app.absence.dto

import features.absence.common.domain.models.HoursAndMinutes

/**
 * Converts a nullable DTO into domain HoursAndMinutes, treating missing values as zero.
 */
fun HoursMinutesDto?.toHoursAndMinutes(): HoursAndMinutes {
    // A null DTO and a DTO with null fields both give zero, so callers never see null.
    return this?.let {
        // Fields are defaulted separately: hours 2 with no minutes gives 2h 0m.
        HoursAndMinutes(
            hours = this.hours ?: 0,
            minutes = this.minutes ?: 0,
        )
    } ?: HoursAndMinutes(0, 0)
}
