/*
 * Deletes an absence by passing its URL unchanged to PlannedAbsenceRepository.deleteByUrl and
 * returning that Completable as is.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.data.PlannedAbsenceRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class AbsenceDeleteUseCaseImpl @Inject constructor(
  private val repository: PlannedAbsenceRepository
) : AbsenceDeleteUseCase {

  override fun execute(absenceUrl: String): Completable {
    return repository.deleteByUrl(absenceUrl)
  }
}
