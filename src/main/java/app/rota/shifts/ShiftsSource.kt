package app.rota.shifts

import features.shifts.domain.Shift
import v8.p_2

/**
 * Source of shifts for display, enriched with rota conflicts.
 */
interface ShiftsSource {

	/**
	 * Returns the shifts with their rota conflicts attached.
	 */
	fun getShifts(): p_2<List<Shift>>
}
