/*
 * Looks up a user's planned absences for a date through
 * PlannedAbsenceRepository.getPlannedAbsencesInPeriod, passing userId as employeeId and applying
 * no filtering or sorting.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

class PlannedAbsencesByDateUseCaseImpl @Inject constructor(
  private val plannedAbsenceRepository: PlannedAbsenceRepository
) : PlannedAbsencesByDateUseCase {

  override fun getPlannedAbsences(userId: Int, date: LocalDate): Single<List<PlannedAbsence>> {
    return plannedAbsenceRepository.getPlannedAbsencesInPeriod(employeeId = userId, date = date)
  }
}
