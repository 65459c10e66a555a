/*
 * Checks on a WorkingTimePattern's two optional ranges and on their public-holiday flags.
 */
package app.util3

import features.profile.domain.models.WorkingTimePattern

object WorkingTimePatterns {
    fun isSecondRangeMissing(pattern: WorkingTimePattern): Boolean = pattern.end == null

    /**
     * A missing range counts as not a public holiday, so both ranges must be present and flagged
     * for this to be true.
     */
    fun bothPublicHolidays(pattern: WorkingTimePattern): Boolean =
        pattern.start?.isPublicHoliday == true && pattern.end?.isPublicHoliday == true

    fun anyPublicHoliday(pattern: WorkingTimePattern): Boolean =
        pattern.start?.isPublicHoliday == true || pattern.end?.isPublicHoliday == true

    fun isFirstRangeMissing(pattern: WorkingTimePattern): Boolean = pattern.start == null
}
