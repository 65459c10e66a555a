/*
 * Adds a thin layer over PlannedAbsenceRepository. The two BaseAbsence.Planned lookups pass
 * straight through, while getPlannedAbsence picks the repository call according to which
 * identifier is present.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class PlannedBaseAbsenceUseCaseImpl @Inject constructor(
  private val plannedAbsenceRepository: PlannedAbsenceRepository
) : PlannedBaseAbsenceUseCase {

  override fun getPlannedBaseAbsence(absenceUri: String): Single<BaseAbsence.Planned> {
    return plannedAbsenceRepository.getPlannedAbsenceByUrl(absenceUri)
  }

  override fun getPlannedBaseAbsenceById(
    userId: Int,
    guid: String
  ): Single<BaseAbsence.Planned> {
    return plannedAbsenceRepository.getPlannedAbsenceDetails(
      employeeId = userId,
      guid = guid
    )
  }

  override fun getPlannedAbsence(
    userId: Int,
    guid: String,
    dataId: String
  ): Single<PlannedAbsence> {
    // dataId takes priority whenever it is non-empty, and guid is then ignored. The lookup by guid
    // runs only when dataId is empty.
    return if (dataId.isNotEmpty()) {
      plannedAbsenceRepository.getPlannedAbsence(userId, dataId)
    } else {
      plannedAbsenceRepository.getPlannedAbsenceByGuid(userId, guid)
    }
  }
}
