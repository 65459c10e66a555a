package features.absence.planned.domain.usecases

import features.absence.common.domain.models.AbsenceType
import rx.Single

interface AbsenceTypesUseCase {
  fun getAbsenceTypes(userId: String): Single<List<AbsenceType>>
}
