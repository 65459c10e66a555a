/*
 * Contract for the list of employees offered for an absence request, where the list depends on the
 * request type.
 */
package features.employees.data2

import features.absence.common.domain.models.AbsenceRequestType
import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Single

interface AbsenceEmployeesRepository {
    fun loadAbsenceEmployees(requestType: AbsenceRequestType): Single<List<EmployeeSummary>>
}
