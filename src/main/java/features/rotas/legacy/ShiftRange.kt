/*
 * Pairs two shift collections as the start and end of a range.
 */
package features.rotas.legacy

import features.shifts.domain.ShiftsCollection

data class ShiftRange(val start: ShiftsCollection, val end: ShiftsCollection)
