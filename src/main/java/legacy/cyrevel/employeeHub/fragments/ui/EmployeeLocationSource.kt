package legacy.cyrevel.employeeHub.fragments.ui

import v8.p_2

interface EmployeeLocationSource {

    /**
     * Emits the employee's summary together with their company location.
     */
    fun observeLocation(employeeId: Int): p_2<EmployeeLocation>

}
