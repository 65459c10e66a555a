/*
 * Sealed root of conflicts keyed by employee id, usable as filter options.
 */
package features.rotas.rotaplus

sealed class ShiftConflictBase(open val employeeId: String) : RotaFilterOption
