package app.util3

import features.absence.common.domain.models.AbsencePeriodDetails
import features.profile.domain.models.WorkingTimePattern

val AbsencePeriodDetails.isFullyUnpatterned: Boolean
    get() = hasUnsetPatternStart && hasUnsetPatternEnd

val AbsencePeriodDetails.isPatternEnabled: Boolean
    get() = workingTimePattern?.spansTwoWorkingTimePattern ?: false

/**
 * Reads the pattern's end, not its start; a null pattern counts as unset for both ends.
 */
val AbsencePeriodDetails.hasUnsetPatternStart: Boolean
    get() = workingTimePattern?.end == null

/**
 * Reads the pattern's start, not its end.
 */
val AbsencePeriodDetails.hasUnsetPatternEnd: Boolean
    get() = workingTimePattern?.start == null

/**
 * The pattern's own forms of the two flags above: no range on either end, and a pattern that
 * changes within the period.
 */
val WorkingTimePattern.isFullyUnpatterned: Boolean
    get() = start == null && end == null

val WorkingTimePattern.isPatternEnabled: Boolean
    get() = spansTwoWorkingTimePattern
