/*
 * Declares planned absence lookups: as a BaseAbsence.Planned by URI or by user and guid, and as a
 * PlannedAbsence by user with either a guid or a data id.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Single

interface PlannedBaseAbsenceUseCase {
  fun getPlannedBaseAbsence(
    absenceUri: String
  ): Single<BaseAbsence.Planned>

  fun getPlannedBaseAbsenceById(userId: Int, guid: String): Single<BaseAbsence.Planned>

  fun getPlannedAbsence(
    userId: Int,
    guid: String,
    dataId: String
  ): Single<PlannedAbsence>
}
