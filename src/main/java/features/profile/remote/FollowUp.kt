/*
 * Gson model of a follow-up: a checked flag that is false when absent, and an optional date.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class FollowUp {
    @SerializedName("checked")
    val checked: Boolean = false

    @SerializedName("followUpDate")
    val followUpDate: LocalDate? = null
}
