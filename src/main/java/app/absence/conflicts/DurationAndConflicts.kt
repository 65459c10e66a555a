/*
 * Pairs an absence period's details with the conflicts found for it; a no-argument instance holds
 * a zero-day duration, a false flag and no conflicts.
 */
package app.absence.conflicts

import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.models.Duration

data class DurationAndConflicts(
    val absenceDuration: AbsencePeriodDetails = AbsencePeriodDetails(duration = Duration.zeroDays(), false),
    val conflicts: List<Conflict> = emptyList()
)
