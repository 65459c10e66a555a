package app.absence.lateness

import java.time.LocalDate

/**
 * What is sent to record or update one lateness: duration is in whole minutes and loggedById is the
 * user who logs it.
 */
data class LatenessInput(
    val employeeId: Int,
    val lateLocalDate: LocalDate,
    val duration: Int,
    val description: String,
    val loggedById: Int
)
