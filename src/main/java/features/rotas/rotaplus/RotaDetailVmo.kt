package features.rotas.rotaplus

import android.content.Context
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.domain.models.orZero
import features.absence.common.domain.models.sumHoursAndMinutes
import features.rotas.rotaplus.shareable.StringResTextCreator
import features.rotas.rotaplus.shareable.TextCreator

data class RotaDetailVmo(
    val name: String,
    val nameText: RotaNameTextCreator,
    val url: String?,
    val adminShiftSummary: RotaSummaryTextCreators?,
    val personalSummary: RotaPaneState?,
    val numberPeople: Int,
    val peopleListTitle: WhoOnTextCreator,
    val dateRange: RotaDateRange,
    val durationInDays: Int,
    val shiftHeadingTitle: StringResTextCreator,
    val shiftCount: Int,
    val totalShiftDuration: HoursAndMinutes,
    val allRotaShifts: List<ShiftSlot>,
    val expandableGroups: List<ExpandableGroupItem>
) {
    /**
     * durationInDays acts as both the plural selector and the format argument, so 1 gives the
     * singular form and 3 the plural form.
     */
    val daysLongText = object : TextCreator {
        override fun create(context: Context) =
            context.resources.getQuantityString(R.plurals.x_days_long, durationInDays, durationInDays)
    }

    val myShiftsTotalDurationText = object : TextCreator {
        // Only shifts whose participant is the current user (isSelf) are counted. Missing durations count as
        // zero, so a rota with no own shifts gives a zero total.
        override fun create(context: Context): String =
            allRotaShifts.flatMap { it.shifts }.filter { it.participant.isSelf }.sumHoursAndMinutes { it.duration.orZero() }
                .toString()
    }

    val allShiftsTotalDurationText = object : TextCreator {
        override fun create(context: Context): String =
            allRotaShifts.flatMap { it.shifts }.sumHoursAndMinutes { it.duration.orZero() }
                .toString()
    }

    /**
     * Counts slots, not shifts: a slot with any flagged shift counts once, however many of its
     * shifts are flagged.
     */
    fun countInProgressSlots() = allRotaShifts.count { it.hasAnyShiftFlagged() }
    // just the count of all actual shifts in the rota
    fun getTotalShiftCount() = allRotaShifts.flatMap { it.shifts }.count()
}
