package app.util3

import features.profile.domain.models.WorkingTimePattern

object WorkingTimePatterns {
    fun isSecondRangeMissing(pattern: WorkingTimePattern): Boolean = pattern.end == null

    fun bothRangesValid(pattern: WorkingTimePattern): Boolean =
        pattern.start?.isPublicHoliday == true && pattern.end?.isPublicHoliday == true

    fun anyRangeValid(pattern: WorkingTimePattern): Boolean =
        pattern.start?.isPublicHoliday == true || pattern.end?.isPublicHoliday == true

    fun isFirstRangeMissing(pattern: WorkingTimePattern): Boolean = pattern.start == null
}
