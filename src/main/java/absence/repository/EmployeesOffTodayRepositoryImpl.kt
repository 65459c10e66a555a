package absence.repository

import features.absence.common.data.AbsenceRepository
import features.absence.common.domain.models.EmployeesOffToday
import javax.inject.Inject
import v8.p_2

class EmployeesOffTodayRepositoryImpl @Inject constructor(
    private val employeesOffSource: AbsenceRepository,
) : EmployeesOffTodayRepository {

    /**
     * Passes straight through to AbsenceRepository with no filtering.
     */
    override fun fetchEmployeesOffToday(): p_2<EmployeesOffToday> {
        return employeesOffSource.getEmployeesOffToday()
    }
}
