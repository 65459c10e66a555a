package app.absence.policy

import features.absence.common.domain.modelsV2.Duration

/**
 * An employee's overtime balances: what was logged as paid overtime, what is left as TOIL, and how
 * many requests are still pending. The no-argument form is all zero.
 */
data class AbsencePolicy(
    val durations: AbsenceDurations = AbsenceDurations(),
    val limits: AbsenceLimits = AbsenceLimits(),
    val pending: Int = 0
)

/**
 * Paid overtime: awaiting payment, already paid (processed) and everything logged.
 */
data class AbsenceDurations(
    val awaiting: Duration = Duration.zeroHoursAndMinutes(),
    val processed: Duration = Duration.zeroHoursAndMinutes(),
    val logged: Duration = Duration.zeroHoursAndMinutes()
)

/**
 * Time off in lieu: the balance still to take, the time used and everything logged.
 */
data class AbsenceLimits(
    val balance: Duration = Duration.zeroHoursAndMinutes(),
    val used: Duration = Duration.zeroHoursAndMinutes(),
    val logged: Duration = Duration.zeroHoursAndMinutes()
)
