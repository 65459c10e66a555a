/*
 * Models the rows of the expandable shift list: a Header per shift holding its times, counts and
 * nested Profile rows, and a Profile per participant holding display strings, flags and the
 * participant itself in meta for navigation.
 */
package features.shifts.ui

import features.shifts.domain.Shift
import features.shifts.domain.ShiftStatus
import java.io.Serializable
import java.time.LocalDateTime
import java.time.OffsetDateTime

sealed class ShiftExpandableListItem : Serializable {
    /**
     * Unset fields default to an empty duration, zero counts, collapsed, and no profiles.
     */
    data class Header(
        val duration: String = "",
        val startTime: OffsetDateTime,
        val endTime: OffsetDateTime,
        val conflictCount: Int = 0,
        val employeeCount: Int = 0,
        val shiftStart: LocalDateTime,
        val shiftEnd: LocalDateTime,
        val isExpanded: Boolean = false,
        val profiles: List<Profile> = emptyList()
    ) : ShiftExpandableListItem()

    data class Profile(
        val name: String,
        val imageUrl: String,
        val hasConflict: Boolean,
        val absenceType: String,
        val dates: String,
        val isSelf: Boolean,
        val canClick: Boolean,
        val duration: String,
        val shiftStatus: ShiftStatus,
        val meta: Shift.Participant
    ) : ShiftExpandableListItem()
}
