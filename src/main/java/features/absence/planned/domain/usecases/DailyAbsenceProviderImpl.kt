/*
 * Implements the daily lookup by passing the user id and date straight to
 * OtherAbsenceRepository.getAbsenceSummary, so that repository's Single is returned unchanged.
 */
package features.absence.planned.domain.usecases

import absencesummary.AbsenceListPair
import features.absence.planned.data.OtherAbsenceRepository
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class DailyAbsenceProviderImpl @Inject constructor(
    private val dataSource: OtherAbsenceRepository
) : DailyAbsenceProvider {
    override fun findDaily(userId: Int, date: LocalDate): Single<AbsenceListPair> {
        return dataSource.getAbsenceSummary(userId, date)
    }
}
