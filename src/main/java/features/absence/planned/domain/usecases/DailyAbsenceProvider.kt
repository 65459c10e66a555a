/*
 * Contract for fetching a user's absence summary pair for one calendar date.
 */
package features.absence.planned.domain.usecases

import absencesummary.AbsenceListPair
import java.time.LocalDate
import io.reactivex.rxjava3.core.Single

interface DailyAbsenceProvider {
    fun findDaily(userId: Int, date: LocalDate): Single<AbsenceListPair>
}
