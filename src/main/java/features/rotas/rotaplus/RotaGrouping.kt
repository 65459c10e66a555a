/*
 * Sorts shift slots into four groups, Today, Upcoming, Further ahead and Past, and flattens each
 * group into rows. groupSlotsByRange builds the groups and passes each one to groupSlotsByDate,
 * which adds a header and a date heading before each day's slots. toParticipantVmo maps a shift
 * participant to the view model that other code uses to fetch that person's shifts.
 */
package features.rotas.rotaplus

import java.time.LocalDate
import features.absence.common.domain.models.LocalDateRange
import features.shifts.domain.Shift

fun groupSlotsByDate(
    slots: List<ShiftSlot>,
    rangeGroup: RangeGroup,
    expanded: Boolean = false
): ExpandableGroupItem {
    val headerPair = GroupAdapterItem(rangeGroup, slots.size, expanded)
    // groupBy keeps the order in which dates first appear, so a sorted input gives date headings
    // in that order, each followed by its slots.
    val listItems = slots.groupBy { it.startDate() }.flatMap { entry ->
        listOf(DateHeaderItem(entry.key)) + entry.value.map { ShiftSlotItem(it) }
    }
    return ExpandableGroupItem(headerPair, listItems)
}

fun groupSlotsByRange(
    slots: List<ShiftSlot>,
    expanded: Boolean
): List<ExpandableGroupItem> {
    // The second sort is stable, so slots are ordered by start time, and slots with the same start
    // are ordered by end time. Every slot needs at least one shift, or first() throws.
    val allSlots = slots.sortedBy { it.shifts.first().endDateTimeOffset }.sortedBy { it.shifts.first().startDateTimeOffset }

    val todaysSlots = allSlots.filter { it.startDate() == LocalDate.now() }
    val nextDays = 28

    // Upcoming takes slots that start in the 28-day range beginning today, leaving out today's
    // slots, which were already taken.
    val upcomingSlots = (allSlots - todaysSlots).filter {
        it.startDate() in LocalDateRange(LocalDate.now(), LocalDate.now().plusDays(nextDays.toLong()))
    }
    // minus removes by equality, so equal slots always end up in the same group. Slots after the
    // window go to Further ahead, and the rest, which start before today, go to Past.
    val furtherSlots = (allSlots - todaysSlots - upcomingSlots).filter { it.startDate() > LocalDate.now() }
    // Past is ordered newest first, by start time, with end time breaking ties.
    val pastSlots = (allSlots - todaysSlots - upcomingSlots - furtherSlots).sortedByDescending { it.shifts.first().endDateTimeOffset }.sortedByDescending { it.shifts.first().startDateTimeOffset }

    // Today and Upcoming start open when expanded is false, Past starts open when it is true, and
    // Further ahead always starts closed.
    return listOf(
        groupSlotsByDate(todaysSlots, RangeGroup(RangeGroupType.Today), !expanded),
        groupSlotsByDate(upcomingSlots, RangeGroup(RangeGroupType.Upcoming), !expanded),
        groupSlotsByDate(furtherSlots, RangeGroup(RangeGroupType.FurtherAhead)),
        groupSlotsByDate(pastSlots, RangeGroup(RangeGroupType.Past), expanded)
    )
}

fun toParticipantVmo(participant: Shift.Participant, shiftStatus: ShiftStatusVmo?, conflicts: List<ShiftConflictBase>) =
    ParticipantVmo(
        userId = participant.userId,
        name = participant.name,
        profileImageUrl = participant.secureUrl,
        links = ParticipantVmoLinks(
            allShifts = participant.links?.self
        ),
        isSelf = participant.isSelf,
        jobTitle = participant.jobTitle,
        shiftStatus = shiftStatus,
        conflictSummary = RotaConflictSummary(conflicts)
    )
