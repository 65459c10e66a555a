package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import rx.Completable

interface PlannedAbsenceUseCase {
  fun execute(plannedAbsence: PlannedAbsence): Completable
}
