/*
 * Extension functions that return copies of shifts with rota conflicts attached.
 */
package features.shifts.domain

import features.rotas.rotaplus.ShiftConflictBase

fun List<Shift>.attachRotas(rotas: List<ShiftConflictBase>): List<Shift> = map {
    it.attachRotasToShift(rotas)
}

/**
 * rotaConflicts keeps only the rotas that match this shift, but rotaConflictsMap groups every rota
 * by employeeId.
 */
fun Shift.attachRotasToShift(rotas: List<ShiftConflictBase>): Shift =
    copy(
        rotaConflicts = rotas.filter { rota ->
            rota.matches(this)
        },
        rotaConflictsMap = rotas.groupBy { it.employeeId }
    )
