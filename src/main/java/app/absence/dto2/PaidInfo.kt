package app.absence.dto2

import f4.c_2
import java.time.LocalDateTime

/**
 * Only paidAt can be read from outside.
 */
class PaidInfo {
    @c_2("by")
    private lateinit var paidBy: String
    @c_2("at")
    lateinit var paidAt: LocalDateTime
        private set
}
