/*
 * Common shape of a pending request shown with employee details.
 */
package pending.request

import java.time.LocalDate

interface PendingRequest {
    val id: String
    val date: LocalDate
    val employeeFullName: String
    val employeeImageUrl: String
    val source: Any
}
