/*
 * Contract for getting one employee's summary and company location as a single result.
 */
package legacy.cyrevel.employeeHub.fragments.ui

import io.reactivex.rxjava3.core.Single

interface EmployeeLocationSource {

    fun observeLocation(employeeId: Int): Single<EmployeeLocation>

}
