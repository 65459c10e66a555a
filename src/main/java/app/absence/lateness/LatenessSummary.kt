/*
 * Pairs a list of lateness entries with their total duration.
 */
package app.absence.lateness

import features.absence.common.domain.models.HoursAndMinutes
import features.absence.lateness.domain.Lateness

class LatenessSummary(
    val lateness: List<Lateness>,
    val total: HoursAndMinutes
)
