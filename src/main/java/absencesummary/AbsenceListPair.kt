package absencesummary

import features.absence.common.domain.models.Duration
import features.absence.planned.domain.models.PlannedAbsence

/**
 * One period's absences split into current and archived ones, with the total duration the server
 * reports for the period.
 */
data class AbsenceListPair(
    val currentAbsences: List<PlannedAbsence>,
    val archivedAbsences: List<PlannedAbsence>,
    val totalAbsenceDuration: Duration,
)
