/*
 * Declares a lookup for a user's planned absences on a given date.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface PlannedAbsencesByDateUseCase {
  fun getPlannedAbsences(userId: Int, date: LocalDate): Single<List<PlannedAbsence>>
}
