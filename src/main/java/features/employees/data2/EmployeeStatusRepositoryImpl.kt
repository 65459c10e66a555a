/*
 * Loads an employee status only when the status source reports itself enabled; otherwise the Maybe
 * completes empty.
 */
package features.employees.data2

import app.staff.StatusRepositoryImpl
import features.profile.domain.models.EmployeeStatus
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class EmployeeStatusRepositoryImpl @Inject constructor(
    val api: StatusRepositoryImpl
) : EmployeeStatusRepository {

    override fun loadEmployeeStatus(employeeId: String, refresh: Boolean): Maybe<EmployeeStatus> {
        // clear() runs as soon as this method is called, not on subscription.
        if (refresh) {
            api.clear()
        }
        return api.isEnabled()
            .flatMapMaybe { isEnabled ->
                when (isEnabled) {
                    // Converts the status Single to a Maybe so that both branches share one type.
                    true -> api.getEmployeeStatus(employeeId).toMaybe()
                    // When disabled, the result is an empty Maybe rather than an error.
                    false -> Maybe.empty()
                }
            }
    }
}
