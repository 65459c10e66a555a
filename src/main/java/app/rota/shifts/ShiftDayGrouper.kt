/*
 * Declares grouping of a shift list into per-day objects, emitted once as a Single.
 */
package app.rota.shifts

import features.shifts.domain.Shift
import features.shifts.domain.ShiftDayObject
import io.reactivex.rxjava3.core.Single

interface ShiftDayGrouper {

	fun groupShiftsByDay(shifts: List<Shift>): Single<List<ShiftDayObject>>
}
