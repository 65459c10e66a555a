/*
 * Gson-serialized user feedback payload; email may be null, and platform and app version default
 * to fixed strings.
 */
package common.analytics.beacons.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserFeedbackDto(
    @SerializedName("score") val score: Int,
    @SerializedName("comment") val comment: String,
    @SerializedName("email") val email: String?,
    @SerializedName("platform") val platform: String = "Android",
    @SerializedName("appVersion") val appVersion: String = "4.47.0"
) : Serializable
