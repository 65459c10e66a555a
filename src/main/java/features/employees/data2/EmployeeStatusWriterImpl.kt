/*
 * Writes an employee status through StatusApi, choosing between delete and update by whether the
 * status has text.
 */
package features.employees.data2

import app.staff.StatusApi
import features.employees.data.EmployeeStatusDto
import features.profile.domain.models.EmployeeStatus
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class EmployeeStatusWriterImpl @Inject constructor(
    private val api: StatusApi
) : EmployeeStatusWriter {
    override fun updateEmployeeStatus(employeeId: String, status: EmployeeStatus): Completable {
        val text = status.string
        // A null string deletes the stored status; any non-null text is wrapped in
        // EmployeeStatusDto and sent as an update.
        return if (text == null) {
            api.deleteEmployeeStatus(employeeId)
        } else {
            api.updateEmployeeStatus(employeeId, EmployeeStatusDto(text))
        }
    }
}
