package features.absence.common.data

import features.absence.common.domain.models.AbsenceType
import reactive.AsyncResult

/**
 * Source of the absence types an employee can use.
 */
interface AbsenceTypeRepository {
    fun getAbsenceTypes(employeeId: String): AsyncResult<List<AbsenceType>>
}
