/*
 * Fetches a lateness summary by handing the day count and date straight to the lateness
 * repository, with no filtering or mapping of its own.
 */
package app.absence.lateness

import b6.LatenessRepository
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

class LatenessByDateQueryImpl @Inject constructor(
    private val repository: LatenessRepository
) : LatenessByDateQuery {

    override fun getLatenessByDate(days: Int, date: LocalDate): Single<LatenessSummary> {
        return repository.getLatenessSummary(days, date)
    }
}
