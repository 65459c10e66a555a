/*
 * Records who paid and when, from the "by" and "at" keys; only paidAt can be read outside the
 * class.
 */
package app.absence.dto2

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

class PaidInfo {
    @SerializedName("by")
    private lateinit var paidBy: String
    @SerializedName("at")
    lateinit var paidAt: LocalDateTime
        private set
}
