/*
 * Splits a shifts response into past shifts as primary and upcoming shifts as secondary. Either
 * part is an empty list when missing.
 */
package data

import app.rotas.dto.RotaMapper
import features.shifts.domain.ShiftPair

object ShiftSummaryMapper {

    fun toShiftSummary(n: ShiftsContentDto): ShiftPair {
        val pastShifts = n.shiftLists?.past?.map(RotaMapper::toShift) ?: emptyList()
        val futureShifts = n.shiftLists?.upcoming?.map(RotaMapper::toShift) ?: emptyList()
        return ShiftPair(primaryShifts = pastShifts, secondaryShifts = futureShifts)
    }
}
