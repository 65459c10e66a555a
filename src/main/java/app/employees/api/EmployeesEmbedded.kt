/*
 * Wraps the employee list that Gson reads from the JSON key "collection".
 */
package app.employees.api

import com.google.gson.annotations.SerializedName

/**
 * Embedded collection of employees.
 */
class EmployeesEmbedded {

    @SerializedName("collection")
    var employees: List<EmployeeDto>? = null
        private set
}
