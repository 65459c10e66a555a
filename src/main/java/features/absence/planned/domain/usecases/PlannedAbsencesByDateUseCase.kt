package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import rx.Single
import java.time.LocalDate

interface PlannedAbsencesByDateUseCase {
  fun getPlannedAbsences(userId: Int, date: LocalDate): Single<List<PlannedAbsence>>
}
