/*
 * Carries one shift row's ready-made display values. Status is nullable, and data class equality
 * compares every field.
 */
package features.rotas.rotaplus

import androidx.annotation.DrawableRes

/**
 * itemBorder holds a drawable resource id.
 */
data class ShiftIssueVmo(
    val shiftId: Int,
    val particpant: ParticipantVmo,
    @DrawableRes val itemBorder: Int,
    val status: ShiftStatusVmo?,
    val timeText: ShiftTimesTextCreator,
    val inPast: Boolean,
    val dayOfMonth: String,
    val monthName: String,
    val durationWithBreakText: DurationAndBreakTextCreator,
    val rotaName: RotaNameTextCreator,
    val showNotes: Boolean
)
