/*
 * Declares a use case that removes a user's planned absence and completes when the removal
 * finishes.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Completable

interface PlannedAbsenceByIdUseCase {
  fun execute(
    userId: Int,
    absence: PlannedAbsence
  ): Completable
}
