/*
 * Holds one optional status string, kept intact through code shrinking.
 */
package features.employees.data

import androidx.annotation.Keep

@Keep
data class EmployeeStatusDto(
    val status: String? = null
)
