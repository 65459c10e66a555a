package features.rotas.rotaplus

import features.shifts.domain.Shift

/** Maps a [Shift] to UI-shaped [ShiftSlotFields]. */
object ShiftSlotFieldsMapper {

    /** Falls back to the name of the shift's rota when [rotaName] is not given. */
    fun toSlotFields(shift: Shift, rotaName: String? = null): ShiftSlotFields =
        ShiftSlotFields(
            rotaName = rotaName ?: shift.rotaInsideShift?.rotaLegacy?.name ?: "",
            rotaLink = shift.rotaInsideShift?.rotaLegacy?.link ?: "",
            start = shift.startDateTimeOffset,
            end = shift.endDateTimeOffset,
            breakDuration = shift.breakDuration
        )
}
