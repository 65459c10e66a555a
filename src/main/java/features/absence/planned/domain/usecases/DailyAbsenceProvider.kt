package features.absence.planned.domain.usecases

import absencesummary.AbsenceListPair
import java.time.LocalDate
import v8.p_2

/**
 * Returns the absence summary for one user on one date.
 */
interface DailyAbsenceProvider {
    fun findDaily(userId: Int, date: LocalDate): p_2<AbsenceListPair>
}
