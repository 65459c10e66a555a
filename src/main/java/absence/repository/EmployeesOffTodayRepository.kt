/*
 * Declares a single lookup of the employees who are off today.
 */
package absence.repository

import features.absence.common.domain.models.EmployeesOffToday
import io.reactivex.rxjava3.core.Single

interface EmployeesOffTodayRepository {
    fun fetchEmployeesOffToday(): Single<EmployeesOffToday>
}
