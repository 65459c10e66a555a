/*
 * Declares a use case that deletes an absence identified by its URL.
 */
package features.absence.planned.domain.usecases

import io.reactivex.rxjava3.core.Completable

interface AbsenceDeleteUseCase {
  fun execute(absenceUrl: String): Completable
}
