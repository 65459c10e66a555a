/*
 * Two write operations on an existing planned absence, each returning a Completable that carries
 * only success or an error.
 */
package features.absence.planned.data

import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Completable

interface PlannedAbsenceRequestFactory {
    fun updateDuration(absence: PlannedAbsence): Completable

    fun declineAbsence( absence: PlannedAbsence,  reason: String): Completable
}
