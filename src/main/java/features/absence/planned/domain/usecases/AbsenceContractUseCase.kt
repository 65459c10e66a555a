/*
 * Declares a use case that applies a possibly null Contract to a planned absence, with a
 * force-update flag, and completes when done.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import features.profile.domain.models.Contract
import io.reactivex.rxjava3.core.Completable

interface AbsenceContractUseCase {
  fun execute(
    absence: PlannedAbsence,
    contract: Contract?,
    forceUpdate: Boolean
  ): Completable
}
