package features.absence.planned.domain.usecases

import absencesummary.AbsenceListPair
import features.absence.planned.data.OtherAbsenceRepository
import java.time.LocalDate
import javax.inject.Inject
import v8.p_2

class DailyAbsenceProviderImpl @Inject constructor(
    private val dataSource: OtherAbsenceRepository
) : DailyAbsenceProvider {
    override fun findDaily(userId: Int, date: LocalDate): p_2<AbsenceListPair> {
        // Delegates the summary for the user and date to the repository.
        return dataSource.getAbsenceSummary(userId, date)
    }
}
