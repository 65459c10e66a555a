/*
 * Turns a duration DTO into either a day-based or an hours-and-minutes Duration.
 */
package features.absence.common.data

import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.data.dtos.DurationDto

/**
 * A present days value wins even when hours or minutes are set. Otherwise missing parts count as
 * zero, so hours 3 with no minutes gives 3 hours and 0 minutes.
 */
fun toDuration(dto: DurationDto): Duration =
    if (dto.days == null) {
        Duration.HoursAndMinutes(
            hours = dto.hours ?: 0,
            minutes = dto.minutes ?: 0,
        )
    } else {
        Duration.ofDays(dto.days.toFloat())
    }
