package features.absence.planned.domain.usecases

import rx.Completable

interface AbsenceDeleteUseCase {
  fun execute(absenceUrl: String): Completable
}
