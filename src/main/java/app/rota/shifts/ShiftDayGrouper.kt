package app.rota.shifts

import features.shifts.domain.Shift
import features.shifts.domain.ShiftDayObject
import v8.p_2

/**
 * Groups shifts into per-day objects.
 */
interface ShiftDayGrouper {

	fun groupShiftsByDay(shifts: List<Shift>): p_2<List<ShiftDayObject>>
}
