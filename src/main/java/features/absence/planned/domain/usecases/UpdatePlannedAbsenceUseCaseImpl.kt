/*
 * Applies a reason-bearing update to a planned absence through one of three routes, then clears
 * the notifications keyed by the absence id.
 */
package features.absence.planned.domain.usecases

import absence.planned.util.isHoliday
import absence.planned.util.isPaidType
import features.absence.planned.data.OtherAbsenceRepository
import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.data.PlannedAbsenceRequestFactory
import features.absence.planned.domain.models.PlannedAbsence
import notifications.repository.NotificationClearer
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class UpdatePlannedAbsenceUseCaseImpl @Inject constructor(
  private val plannedAbsenceRepository: PlannedAbsenceRepository,
  private val plannedAbsenceRequestFactory: PlannedAbsenceRequestFactory,
  private val otherAbsenceRepository: OtherAbsenceRepository,
  private val notificationClearer: NotificationClearer
) : UpdatePlannedAbsenceUseCase {

  override fun execute(
    loggedInUserId: Int,
    editUserId: Int,
    absence: PlannedAbsence,
    reason: String
  ): Completable {
    // The checks run in order. A paid type with a non-empty edit link is declined at that URL.
    // Otherwise, a holiday has its reason updated under the edited user's id. Every other absence
    // is declined through the request factory.
    val updateAbsence = when {
      absence.editLink.isNotEmpty() && absence.isPaidType -> otherAbsenceRepository.declineAbsence(
        url = absence.editLink,
        reason = reason
      )
      absence.isHoliday -> plannedAbsenceRepository.updateAbsenceReason(
        employeeId = editUserId,
        guid = absence.id,
        absenceReason = reason
      )
      else -> plannedAbsenceRequestFactory.declineAbsence(
        absence = absence,
        reason = reason
      )
    }

    // andThen clears notifications only after the update completes, so an update error skips the
    // clearing.
    return updateAbsence
      .andThen(notificationClearer.clearNotificationsByType(absence.id))
  }
}
