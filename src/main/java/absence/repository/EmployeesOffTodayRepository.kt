package absence.repository

import features.absence.common.domain.models.EmployeesOffToday
import v8.p_2

/**
 * Employees absent today, returned as one aggregate value.
 */
interface EmployeesOffTodayRepository {
    fun fetchEmployeesOffToday(): p_2<EmployeesOffToday>
}
