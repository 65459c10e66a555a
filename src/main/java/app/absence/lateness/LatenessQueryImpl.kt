/*
 * Reads lateness for one employee identified by guid. Each query is passed unchanged to the
 * lateness repository: one call has no day limit and the other passes the day count along.
 */
package app.absence.lateness

import features.absence.common.domain.modelsV2.BaseAbsence
import b6.LatenessRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class LatenessQueryImpl @Inject constructor(private val repository: LatenessRepository) :
    LatenessQuery {
    override fun getLatenessesForEmployee(guid: String): Single<BaseAbsence.Lateness> {
        return repository.getLatenessByGuid(guid)
    }

    override fun getLatenessesForDays(
        days: Int,
        guid: String
    ): Single<BaseAbsence.Lateness> {
        return repository.getLateness(days, guid)
    }
}
