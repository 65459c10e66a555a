package app.mapper

import features.profile.domain.models.WorkingTimePattern
import features.profile.remote.WorkingTimeChangeDto
import java.time.LocalTime

/**
 * Copies the pattern field by field; a missing start or end date stays null instead of taking a
 * default, while a missing time inside a range becomes midnight.
 */
fun toWorkingTimePattern(dto: WorkingTimeChangeDto): WorkingTimePattern {
    return WorkingTimePattern(
        start = dto.startDate?.let {
            // The start and end ranges are built identically, so a new field must be added to
            // both.
            WorkingTimePattern.LocalTimeRange(
                start = it.startTime ?: LocalTime.MIDNIGHT,
                end = it.endTime ?: LocalTime.MIDNIGHT,
                isPublicHoliday = it.isPublicHoliday
            )
        },
        end = dto.endDate?.let {
            WorkingTimePattern.LocalTimeRange(
                start = it.startTime ?: LocalTime.MIDNIGHT,
                end = it.endTime ?: LocalTime.MIDNIGHT,
                isPublicHoliday = it.isPublicHoliday
            )
        },
        spansTwoWorkingTimePattern = dto.isSpansTwoWtp,
        dateWtpChanged = dto.dateWtpChanged,
    )
}
