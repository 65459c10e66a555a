package app.absence.dto2

import f4.c_2
import java.time.LocalDateTime

/**
 * All fields are filled by deserialization; reading one before it is set throws
 * UninitializedPropertyAccessException.
 */
class AuditEntry {
    @c_2("at")
    lateinit var timestamp: LocalDateTime
        private set

    @c_2("by")
    lateinit var author: String
        private set
}
