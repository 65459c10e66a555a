/*
 * Declares a lookup that loads a planned absence by user, guid, type and data id.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.models.AbsenceType
import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Single

interface CreatePlannedAbsenceUseCase {
  fun execute(
    userId: Int,
    guid: String,
    absenceType: AbsenceType,
    dataId: String
  ): Single<PlannedAbsence>
}
