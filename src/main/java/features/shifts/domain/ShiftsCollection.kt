/*
 * Shifts split into future, current and past lists, each defaulting to empty.
 */
package features.shifts.domain

data class ShiftsCollection(
    val futureShifts: List<Shift> = emptyList(),
    val currentShifts: List<Shift> = emptyList(),
    val pastShifts: List<Shift> = emptyList()
) {
    /**
     * Built once at construction, in past, current, then future order.
     */
    val allShifts: List<Shift> =
        pastShifts + currentShifts + futureShifts
}
