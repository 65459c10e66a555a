package app.rota.shifts

import features.shifts.domain.Shift
import features.shifts.domain.ShiftDayObject
import features.shifts.domain.ShiftExpanded
import io.reactivex.rxjava3.core.Single

/**
 * Builds one day object per start date, merging shifts on that day that have matching times.
 */
class ShiftDayGrouperImpl : ShiftDayGrouper {

	/**
	 * Groups shifts by their start day. Shifts of one day with the same start and end times are merged
	 * into a single expanded shift holding all of their participants.
	 *
	 * @param shifts: List<Shift>
	 * @returns List<ShiftDayObject>
	 *
	 */
	override fun groupShiftsByDay(shifts: List<Shift>): Single<List<ShiftDayObject>> {

		val shiftObjects: MutableList<ShiftDayObject> = mutableListOf()

		// Sorting first makes the day objects come out in date order and makes each day's first
		// shift its earliest one.
		val sortedShifts: List<Shift> = shifts.sortedWith(ShiftStartComparator())                          // Shifts by start time

		// Only one shift is kept per start date. Its end date becomes the day's end date, so the
		// day can end on a later date when that shift runs overnight.
		val shiftDays: List<Shift> = sortedShifts.distinctBy { shift ->                                     // First shift of each day
			shift.startDateTimeOffset.toLocalDate()
		}

		val shiftDayObjects: List<ShiftDayObject> = shiftDays.map { shift ->                               // Shift day objects list
			ShiftDayObject(                                                                             // Generates the day object
				startDate = shift.startDateTimeOffset.toLocalDate(),
				endDate = shift.endDateTimeOffset.toLocalDate(),
			)
		}

		// Used only for its side effects on the day objects; the mapped list is discarded.
		sortedShifts.map { shift ->                                                                         // For each shift
			val shiftDayObject: ShiftDayObject = shiftDayObjects.filter { dayObject ->                      // Finds the respective shift day
				dayObject.startDate == shift.startDateTimeOffset.toLocalDate()
			}.single()
			when (shiftDayObject.shiftsExpanded.isEmpty()) {
				true ->                                                                 // If no expanded shifts yet
					addNewExpanded(shiftDayObject, shift)
				else -> {
					// Only clock times are compared, because every entry in a day object already
					// shares the start date.
					val shifts: List<ShiftExpanded> = shiftDayObject.shiftsExpanded.filter { shiftExpanded  ->                          // Finds all current shifts with the same start / end times
						shiftExpanded.startDateTimeOffset.toLocalTime() == shift.startDateTimeOffset.toLocalTime() &&
							    shiftExpanded.endDateTimeOffset.toLocalTime() == shift.endDateTimeOffset.toLocalTime()
					}
					when (shifts.isEmpty()) {
						true -> addNewExpanded(shiftDayObject, shift)                           // Adds new expanded shift instead.
						else -> {
							// A matching entry takes the participant instead of adding a duplicate
							// row.
							shifts.first().participants.add(shift.participant)          // Adds participant to existing shift, as same times
							putConflict(shifts.first().conflictsMap, shift)       // Merges conflict map onto shift
						}
					}
				}
			}

			shiftDayObject
		}

		// Adds generated day shift objects onto total shift object list
		shiftObjects.addAll(shiftDayObjects)
		return Single.just(shiftObjects.toList())
	}

	/**
	 * Adds a new shift to the ShiftDayObjects shiftsExpanded list.
	 *
	 * @param shift: Shift with participant object
	 * @param dayShift: Current shift day object
	 */
	private fun addNewExpanded(dayShift: ShiftDayObject, shift: Shift) {

		// Adds next shift entry to day object shift expanded
		val shiftExpanded: ShiftExpanded = ShiftExpanded(
			startDateTimeOffset = shift.startDateTimeOffset,
			endDateTimeOffset = shift.endDateTimeOffset,
			notes = shift.notes,
			shiftStatus = shift.status,
			participants = arrayListOf(shift.participant)
		)
		// Each participant's flag is recorded as soon as they are added.
		putConflict(shiftExpanded.conflictsMap, shift)
		dayShift.shiftsExpanded.add(shiftExpanded)
	}

	/**
	 * Records whether the shift's participant has conflicts, keyed by the participant's user id.
	 *
	 * @param shift: Shift entity containing participant user id
	 * @param conflictsMap: Map to be populated with a conflict flag per participant
	 */
	private fun putConflict(conflictsMap: MutableMap<String, Boolean>, shift: Shift) {
		val userId = shift.participant.userId
		// The source map is keyed by the numeric user id and the target map by the string form, so
		// a non-numeric id throws here.
		val conflictShift = shift.conflictsMap[userId.toInt()]
		// A missing or empty conflict list is stored as false.
		conflictsMap[userId] = !(conflictShift.isNullOrEmpty())
	}

	/**
	 * Orders shifts by start time ascending
	 *
	 * @param p0: Shift p0
	 * @param p1: Shift p1
	 *
	 * @return Int
	 */
	private class ShiftStartComparator : Comparator<Shift> {
		/**
		 * Compares the full offset date-times, so ties keep their input order because sortedWith
		 * is stable.
		 */
		override fun compare(p0: Shift, p1: Shift): Int = compareValues(
			p0.startDateTimeOffset,
			p1.startDateTimeOffset
		)
	}
}
