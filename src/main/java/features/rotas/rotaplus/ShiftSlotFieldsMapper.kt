package features.rotas.rotaplus

import features.shifts.domain.Shift

/** Maps a [Shift] to UI-shaped [ShiftSlotFields]. */
object ShiftSlotFieldsMapper {

    /** Falls back to the name of the shift's rota when [rotaName] is not given. */
    fun toSlotFields(shift: Shift, rotaName: String? = null): ShiftSlotFields =
        ShiftSlotFields(
            rotaName = rotaName ?: shift.rotaInsideShift?.rotaLegacy?.name ?: "",
            rotaUrl = shift.rotaInsideShift?.rotaLegacy?.link ?: "",
            shiftStart = shift.startDateTimeOffset,
            shiftEnd = shift.endDateTimeOffset,
            breakDuration = shift.breakDuration
        )
}
