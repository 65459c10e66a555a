/*
 * Holds who made a change and when, read from the "by" and "at" JSON keys; Gson fills the fields
 * by reflection and Kotlin callers can only read them.
 */
package app.absence.dto2

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

class AuditEntry {
    @SerializedName("at")
    lateinit var timestamp: LocalDateTime
        private set

    @SerializedName("by")
    lateinit var author: String
        private set
}
