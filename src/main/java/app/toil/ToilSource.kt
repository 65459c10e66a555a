/*
 * Defines how a Toil is fetched for a user from either an AbsenceSpan or an AbsenceRecord.
 */
package app.toil

import absence.mapping.AbsenceRecord
import absence.mapping.AbsenceSpan
import features.absence.toil.domain.Toil
import io.reactivex.rxjava3.core.Single

interface ToilSource {
    fun loadToil(userId: Int, absence: AbsenceSpan): Single<Toil>
    fun loadToilFor(userId: Int, event: AbsenceRecord): Single<Toil>
}
