/*
 * Exposes the employee status for observers and takes status changes from callers.
 */
package features.profile.ui

import androidx.lifecycle.LiveData
import features.profile.domain.models.EmployeeStatus

interface EmployeeStatusSource {
    val status: LiveData<EmployeeStatusVmo>
    fun updateEmployeeStatus(status: EmployeeStatus)
}
