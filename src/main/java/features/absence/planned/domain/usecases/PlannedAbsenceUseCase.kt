/*
 * Declares a use case that saves a planned absence's changes.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Completable

interface PlannedAbsenceUseCase {
  fun execute(plannedAbsence: PlannedAbsence): Completable
}
