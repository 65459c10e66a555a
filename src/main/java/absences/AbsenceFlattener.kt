/*
 * Deduplicates planned absences by id and sorts them by start date; the list extension forwards
 * here.
 */
package absences

import features.absence.planned.domain.models.PlannedAbsence

/**
 * Lists that are merged from several sources can hold the same absence twice. Flattening keeps the
 * first copy of each id and orders the result newest first, so upcoming absences lead and past
 * ones follow.
 */
object AbsenceFlattener {
    /**
     * sortedByDescending is stable, so absences starting the same day keep their input order.
     */
    fun flatten(absences: List<PlannedAbsence>): List<PlannedAbsence> =
        absences
            .distinctBy { it.id }
            .sortedByDescending { it.start.localDate }
}

fun List<PlannedAbsence>.flatten(): List<PlannedAbsence> = AbsenceFlattener.flatten(this)
