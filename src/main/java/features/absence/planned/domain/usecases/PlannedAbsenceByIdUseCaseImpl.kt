/*
 * Chooses how to remove the absence from properties of the absence itself and returns that route's
 * Completable.
 */
package features.absence.planned.domain.usecases

import absence.planned.util.isHoliday
import absence.planned.util.isPaidType
import features.absence.planned.data.OtherAbsenceRepository
import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 *  Delete an absence based on the [PlannedAbsence] and the users id.
 */
class PlannedAbsenceByIdUseCaseImpl @Inject constructor(
  private val otherAbsenceRepository: OtherAbsenceRepository,
  private val plannedAbsenceRepository: PlannedAbsenceRepository
) : PlannedAbsenceByIdUseCase {

  override fun execute(
    userId: Int,
    absence: PlannedAbsence
  ): Completable {
    return when {
      // The order of checks matters. A paid type with a non-empty delete link is removed by URL
      // even if it is also a holiday. A holiday without that pairing is cancelled by user id and
      // absence id. Anything else completes at once without calling either repository.
      absence.deleteLink.isNotEmpty() && absence.isPaidType -> otherAbsenceRepository.deleteAbsenceByUrl(absence.deleteLink)
      absence.isHoliday -> plannedAbsenceRepository.cancelPlannedAbsence(userId, absence.id)
      else -> Completable.complete()
    }
  }
}
