/*
 * Declares a lookup that returns a user's absence types as one list.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.models.AbsenceType
import io.reactivex.rxjava3.core.Single

interface AbsenceTypesUseCase {
  fun getAbsenceTypes(userId: String): Single<List<AbsenceType>>
}
