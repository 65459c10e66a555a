package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import rx.Completable

interface UpdatePlannedAbsenceUseCase {
  fun execute(
    loggedInUserId: Int,
    editUserId: Int,
    absence: PlannedAbsence,
    reason: String
  ): Completable
}
