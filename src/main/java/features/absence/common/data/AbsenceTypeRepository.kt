/*
 * Contract for loading one employee's absence types as a single asynchronous result.
 */
package features.absence.common.data

import features.absence.common.domain.models.AbsenceType
import io.reactivex.rxjava3.core.Single

interface AbsenceTypeRepository {
    fun getAbsenceTypes(employeeId: String): Single<List<AbsenceType>>
}
