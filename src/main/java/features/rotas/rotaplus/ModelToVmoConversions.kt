/*
 * Turns domain shifts and rotas into view models for the rota screens. toSortedShiftSlots groups
 * shifts that map to equal ShiftSlotFields into one slot, works out the viewer's own status or the
 * per-status counts depending on the viewing mode, and passes each group to createShiftSlot.
 * Rota.toVmo then takes those slots and builds the rota detail with a summary for the current
 * mode. No state is shared between calls; each result depends only on the arguments and the
 * current clock.
 */
package features.rotas.rotaplus

import cyrevel.com.cyrevel.R
import java.time.LocalDate
import features.absence.common.domain.models.orZero
import features.absence.common.domain.models.sumHoursAndMinutes
import features.rotas.rotaplus.ViewingMode.PERSONAL
import features.rotas.rotaplus.ViewingMode.SUBORDINATES
import features.rotas.rotaplus.shareable.BindingUtils
import features.rotas.rotaplus.shareable.StringResTextCreator
import features.shifts.domain.Rota
import features.shifts.domain.Shift
import features.shifts.domain.ShiftStatus
import java.util.Locale

fun createShiftSlot(
    slotFields: ShiftSlotFields,
    shiftsInSlot: List<Shift>,
    displayRotaName: Boolean,
    personalStatus: ShiftStatus?,
    adminStatuses: StatusCountsVmo?,
    conflicts: List<ShiftConflictBase>,
    filteredConflicts: List<ShiftConflictBase>,
    isManagerOrAdmin: Boolean
): ShiftSlot {
    val slotFieldsVmo = slotFields
    // Compares the slot end with the current instant, so a slot that has started but not ended is
    // not yet past.
    val isPast = slotFieldsVmo.end.isBefore(java.time.OffsetDateTime.now())
    // True when any shift in the slot belongs to the current user; it is passed on as
    // slotContainsSelf.
    val hasOtherPeopleOn = shiftsInSlot.any { it.participant.isSelf }
    // The slot duration is taken from the first shift alone, because every shift in a slot maps to
    // the same slot fields.
    val slotDuration = shiftsInSlot.firstOrNull()?.duration.orZero()
    val shiftParticipantsVmo =
        shiftsInSlot.map { shift ->
            val participantsConflicts = conflicts.filter { it.employeeId == shift.participant.userId }
            // Each participant is given only their own conflicts, matched on employee id; the
            // unfiltered list is used here, not filteredConflicts.
            toParticipantVmo(
                shift.participant,
                shiftStatus = shift.status.toVmo(),
                conflicts = if (isManagerOrAdmin) {
                    // Managers and admins see every conflict for the participant.
                    participantsConflicts
                } else {
                    // Only display ghost employee conflict to other employees and
                    // display all conflicts to managers and admins
                    participantsConflicts.filterIsInstance<DeletedEmployeeConflict>()
                }
            )
        }.sortedBy { it.name.lowercase(Locale.getDefault()) }
    // shiftsInSlot must be non-empty, since first() throws otherwise. isOnPastDate compares the
    // start date with today, so a shift from 22:00 yesterday to 06:00 today counts as on a past
    // date even though it is not yet past.
    return ShiftSlot(
        key = ShiftSlotFieldsMapper.toSlotFields(shiftsInSlot.first(), slotFieldsVmo.rotaName).hashKey,
        isOnPastDate = slotFieldsVmo.start.toLocalDate() < LocalDate.now(),
        fields = slotFieldsVmo,
        shifts = shiftsInSlot,
        participants = shiftParticipantsVmo,
        timeText = ShiftTimesTextCreator(
            start = slotFieldsVmo.start,
            end = slotFieldsVmo.end
        ),
        durationText = ShiftDurationTextCreator(slotDuration),
        durationAndBreakText = DurationAndBreakTextCreator(
            shiftDuration = slotDuration,
            breakDuration = slotFieldsVmo.breakDuration.orZero()
        ),
        breakDurationText = BreakDurationShareable(slotFieldsVmo.breakDuration.orZero()),
        durationWithRotaNameText = DurationRotaNameText(
            duration = slotDuration,
            name = slotFieldsVmo.rotaName.takeIf {
                // When displayRotaName is false, the name becomes null and only the duration is
                // shown.
                displayRotaName
            }
        ),
        shiftListLabel = WhoOnTextCreator(
            inPast = isPast,
            slotContainsSelf = hasOtherPeopleOn,
            onWhat = R.string.shift
        ),
        rotaName = RotaNameTextCreator(
            name = slotFieldsVmo.rotaName,
            show = displayRotaName
        ),
        myShiftStatus = personalStatus?.toVmo(),
        statusCounts = adminStatuses,
        conflictSummary = RotaConflictSummary(filteredConflicts)
    )
}

/**
 * Converts model [Shift]s to [ShiftSlot]s and sorts them chronologically.
 *
 * @param conflictFilter If provided, this will be used to filter out conflicts that shouldn't be displayed in the app.
 * @param isManagerOrAdmin true if the user has manager / admin permissions
 */
fun List<Shift>.toSortedShiftSlots(
    displayRotaName: Boolean,
    viewingMode: ViewingMode,
    rotaName: String? = null,
    conflictFilter: ((List<ShiftConflictBase>) -> List<ShiftConflictBase>)? = null,
    isManagerOrAdmin: Boolean = false
): List<ShiftSlot> {
    // For each distinct slot, the whole list is scanned again to gather its shifts. The two stable
    // sorts order slots by start and break ties by end; for example, 09:00–12:00 comes before
    // 09:00–17:00.
    return asSequence()
        .map { shift -> ShiftSlotFieldsMapper.toSlotFields(shift = shift, rotaName = rotaName) }
        .distinct()
        .map { slotFields: ShiftSlotFields ->
            // Collect shifts within the slot
            val shiftsInSlot = this@toSortedShiftSlots.filter { shift ->
                slotFields == ShiftSlotFieldsMapper.toSlotFields(shift, rotaName)
            }

            val personalStatus = when (viewingMode) {
                // In personal mode this is the status of the viewer's own shift, or null if the
                // viewer has no shift in the slot.
                ViewingMode.PERSONAL -> shiftsInSlot.firstOrNull { it.participant.isSelf }?.status
                else -> null
            }

            val adminStatuses = when (viewingMode) {
                // In subordinates mode the shifts are counted per status; other statuses are not
                // counted.
                ViewingMode.SUBORDINATES -> StatusCountsVmo(
                    pending = shiftsInSlot.count { it.status == ShiftStatus.PENDING },
                    declined = shiftsInSlot.count { it.status == ShiftStatus.DECLINED },
                    accepted = shiftsInSlot.count { it.status == ShiftStatus.ACCEPTED }
                )
                else -> null
            }

            val conflicts: List<ShiftConflictBase> = shiftsInSlot.flatMap { it.rotaConflicts }
            // Without a filter, all conflicts are kept. The filtered list only feeds the slot's
            // conflict summary.
            val filteredConflicts = conflictFilter?.invoke(conflicts) ?: conflicts

            createShiftSlot(
                slotFields,
                shiftsInSlot,
                displayRotaName,
                personalStatus,
                adminStatuses?.let(::nonZeroCounts),
                conflicts,
                filteredConflicts,
                isManagerOrAdmin
            )
        }
        .sortedBy { it.shifts.first().endDateTimeOffset }
        .sortedBy { it.shifts.first().startDateTimeOffset }
        .toList()
}

/**
 * Exactly one of the admin summary and the personal summary is non-null, chosen by viewingMode.
 */
fun Rota.toVmo(
    rotaSlots: List<ShiftSlot>,
    viewingTense: ViewingTense,
    viewingMode: ViewingMode,
    allRotaSlots: List<ShiftSlot>,
    vmo: RotaDetailVmo?
): RotaDetailVmo {
    val adminSummary: RotaSummaryTextCreators? = when (viewingMode) {
        PERSONAL -> null
        SUBORDINATES -> RotaSummaryTextCreators(
            shiftsAndPeopleTextCreator = ShiftsAndPeopleTextCreator(
                shifts = rotaSlots.size,
                people = this.employeeCount
            ),
            totalTimeScheduledTextCreator = TotalTimeScheduledTextCreator(this.totalShiftDuration)
        )
    }

    val selfSummary: RotaPaneState? = when (viewingMode) {
        PERSONAL -> RotaPaneState(
            shiftCountAndDuration = ShiftCountAndDurationText(
                shiftCount = rotaSlots.size,
                duration = rotaSlots.sumHoursAndMinutes { it.durationText.duration }
            ),
            peopleCount = PeopleCountTextCreator(this.employeeCount)
        )
        SUBORDINATES -> null
    }

    val titleDateRange = BindingUtils.createRotaDateRange(
        start = startDate,
        end = endDate
    )

    val myShiftsTitle = StringResTextCreator(R.string.Shifts)

    // Existing expandable groups are reused only when the previous view model has the same link as
    // this rota. Only conflicting shifts are shown once the rota's end date is before today.
    val shiftSlotsForRota = mergeWithRotaShifts(
        rotaSlots,
        if (vmo?.url == link) vmo.expandableGroups else null,
        isOnlyShowConflictingShifts = endDate < LocalDate.now()
    )

    // shiftCount counts slots, not individual shifts.
    return RotaDetailVmo(
        name = name,
        nameText = RotaNameTextCreator(
            name = this.name,
            show = true
        ),
        url = link,
        adminShiftSummary = adminSummary,
        personalSummary = selfSummary,
        numberPeople = employeeCount,
        peopleListTitle = WhoOnTextCreator(
            inPast = viewingTense == ViewingTense.PAST,
            slotContainsSelf = viewingMode == SUBORDINATES,
            onWhat = R.string.rota
        ),
        dateRange = titleDateRange,
        durationInDays = durationInDays,
        shiftHeadingTitle = myShiftsTitle,
        shiftCount = rotaSlots.size,
        totalShiftDuration = totalShiftDuration,
        allRotaShifts = allRotaSlots,
        expandableGroups = shiftSlotsForRota
    )
}
