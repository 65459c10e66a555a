/*
 * Contract for creating absences, either from a user id, reason and paired durations or from a
 * whole PlannedAbsence, each returned as a Completable.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Completable

interface AbsenceFactory {
    fun createWithDurations(userId: Int, reason: String, durations: List<Pair<Int, Duration>>): Completable

    fun create(absence: PlannedAbsence): Completable
}
