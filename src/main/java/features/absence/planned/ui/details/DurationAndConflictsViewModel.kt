/*
 * Holds an absence's duration, its conflicts, day-status flags and an optional double-booking
 * message as one value.
 */
package features.absence.planned.ui.details

import features.absence.common.domain.models.Conflict
import features.absence.common.domain.models.Duration

data class DurationAndConflictsViewModel(
    val duration: Duration,
    val conflicts: List<Conflict>,
    val startAndEndDaysArePublicHolidays: Boolean,
    val spansMultipleWTPs: Boolean,
    val isStartDateOff: Boolean,
    val isEndDateOff: Boolean,
    val doubleBookingMessage: String?
) {
    /**
     * True only when both the start and end dates are off. If only one is off, this is false.
     */
    val isStartAndEndDateOff get() = isStartDateOff && isEndDateOff
}
