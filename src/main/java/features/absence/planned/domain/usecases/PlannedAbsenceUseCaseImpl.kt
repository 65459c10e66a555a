/*
 * Saves a planned absence's changes by one of two routes, chosen by its id, and then clears the
 * notifications keyed by that id.
 */
package features.absence.planned.domain.usecases

import absence.repository.AbsenceValidation
import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.data.PlannedAbsenceRequestFactory
import features.absence.planned.domain.models.PlannedAbsence
import notifications.repository.NotificationClearer
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 *  Updates a planned absence's deductions, through the repository when its id is valid and
 *  through the request factory otherwise, then clears its notifications.
 */
class PlannedAbsenceUseCaseImpl @Inject constructor(
  private val plannedAbsenceRequestFactory: PlannedAbsenceRequestFactory,
  private val plannedAbsenceRepository: PlannedAbsenceRepository,
  private val notificationClearer: NotificationClearer
) : PlannedAbsenceUseCase {

  override fun execute(plannedAbsence: PlannedAbsence): Completable {
    // andThen subscribes to the clearing only after the chosen update completes, so a failed
    // update leaves the notifications in place.
    return (
      plannedAbsence.id.takeIf { AbsenceValidation.isNotNumber(it) }?.let {
        plannedAbsenceRepository.deductEntitlement(
          employeeId = plannedAbsence.userId,
          holidayApprovalUrl = it,
          deductions = plannedAbsence.deductions
        )
      } ?: plannedAbsenceRequestFactory.updateDuration(plannedAbsence)
      )
      .andThen(notificationClearer.clearNotificationsByType(plannedAbsence.id))
  }
}
