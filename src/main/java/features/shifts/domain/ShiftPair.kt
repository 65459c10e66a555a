/*
 * Pairs primary and secondary shift lists; allShifts concatenates them, primary first, on every
 * access.
 */
package features.shifts.domain

class ShiftPair(
    val primaryShifts: List<Shift>,
    val secondaryShifts: List<Shift>
) {
    val allShifts: List<Shift>
        get() = primaryShifts + secondaryShifts
}
