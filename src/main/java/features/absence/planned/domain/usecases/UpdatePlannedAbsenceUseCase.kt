/*
 * Declares an update of a planned absence with a reason, given the ids of the logged-in user and
 * the edited user.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Completable

interface UpdatePlannedAbsenceUseCase {
  fun execute(
    loggedInUserId: Int,
    editUserId: Int,
    absence: PlannedAbsence,
    reason: String
  ): Completable
}
