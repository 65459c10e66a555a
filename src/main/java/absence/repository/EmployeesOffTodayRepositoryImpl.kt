/*
 * Returns the employees-off-today result straight from the absence data source, with no filtering,
 * caching or mapping added here.
 */
package absence.repository

import features.absence.common.data.AbsenceRepository
import features.absence.common.domain.models.EmployeesOffToday
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class EmployeesOffTodayRepositoryImpl @Inject constructor(
    private val employeesOffSource: AbsenceRepository,
) : EmployeesOffTodayRepository {

    override fun fetchEmployeesOffToday(): Single<EmployeesOffToday> {
        return employeesOffSource.getEmployeesOffToday()
    }
}
