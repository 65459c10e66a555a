package app.rota.shifts

import features.shifts.domain.Shift
import io.reactivex.rxjava3.core.Single

/**
 * Source of shifts for display, enriched with rota conflicts.
 */
interface ShiftsSource {

	/**
	 * Returns the shifts with their rota conflicts attached.
	 */
	fun getShifts(): Single<List<Shift>>
}
