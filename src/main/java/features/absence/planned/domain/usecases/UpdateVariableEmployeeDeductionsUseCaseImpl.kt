/*
 * Implements AbsenceFactory by sending one duration update per year to PlannedAbsenceRepository
 * and merging the results. create takes each year from a deduction's end date. createWithDurations
 * takes explicit years and converts V2 durations with fromV2.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.models.fromV2
import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

internal class UpdateVariableEmployeeDeductionsUseCaseImpl @Inject constructor(private val repository: PlannedAbsenceRepository) :
  AbsenceFactory {

  override fun create(absence: PlannedAbsence): Completable {
    // merge runs the updates concurrently, completes at once for an empty list, and fails on the
    // first error. Every deduction key must have a non-null endDate, or !! throws.
    return Completable.merge(
      absence.deductions.toList().map {
        repository.updateAbsenceDuration(absence.userId, absence.id, it.first.endDate!!.year, it.second)
      }
    )
  }

  override fun createWithDurations(
    userId: Int,
    absenceId: String,
    durations: List<Pair<Int, Duration>>
  ): Completable {
    return Completable.merge(
      durations.map {
        repository.updateAbsenceDuration(userId, absenceId, it.first, it.second.fromV2())
      }
    )
  }
}
