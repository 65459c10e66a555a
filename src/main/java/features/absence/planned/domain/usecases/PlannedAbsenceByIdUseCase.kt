package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import rx.Completable

interface PlannedAbsenceByIdUseCase {
  fun execute(
    userId: Int,
    absence: PlannedAbsence
  ): Completable
}
