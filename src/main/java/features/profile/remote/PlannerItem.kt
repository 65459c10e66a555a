/*
 * Gson model of a length of time; a field missing from the JSON keeps its zero or empty default.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

/**
 * A length of time such as a notice period: an amount of a unit named by text, e.g. 4 "weeks".
 */
class PlannerItem {
    @SerializedName("amount")
    val amount: Int = 0

    @SerializedName("unit")
    val unit: String = ""
}
