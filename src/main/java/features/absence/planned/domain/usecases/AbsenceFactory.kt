package features.absence.planned.domain.usecases

import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.domain.models.PlannedAbsence
import v8.a_2

/**
 * Builds follow-up records for an absence, either from the absence itself or from per-id
 * durations.
 */
interface AbsenceFactory {
    fun createWithDurations(userId: Int, reason: String, durations: List<Pair<Int, Duration>>): a_2

    fun create(absence: PlannedAbsence): a_2
}
