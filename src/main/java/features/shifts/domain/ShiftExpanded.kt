/*
 * Holds one shift's times, notes, status and participants for display, with a flag that can be
 * changed after creation, and works out its length from the two offsets.
 */
package features.shifts.domain

import java.io.Serializable
import java.time.Duration
import java.time.OffsetDateTime

data class ShiftExpanded(
    val startDateTimeOffset: OffsetDateTime,
    val endDateTimeOffset: OffsetDateTime,
    val notes: String = "",
    val shiftStatus: ShiftStatus = ShiftStatus.ASSIGNED,
    val participants: MutableList<Shift.Participant> = ArrayList(),
    val conflictsMap: MutableMap<String, Boolean> = mutableMapOf(),
    var expand: Boolean = false,
    val conflictCount: Int = 0
) : Serializable{
    // duration
    val durationHours: Int
        get() = Duration.between(startDateTimeOffset, endDateTimeOffset)
            .toHours()
            .toInt()

    /**
     * Whole minutes modulo 60 give the part left over after whole hours; for 08:00 to 16:45 this
     * is 45, while durationHours is 8.
     */
    val durationMinutes: Int
        get() = Duration.between(startDateTimeOffset, endDateTimeOffset)
            .toMinutes().toInt() % 60
}
