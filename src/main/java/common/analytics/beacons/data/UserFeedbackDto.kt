package common.analytics.beacons.data

import f4.c_2
import java.io.Serializable

data class UserFeedbackDto(
    @c_2("score") val score: Int,
    @c_2("comment") val comment: String,
    @c_2("email") val email: String?,
    @c_2("platform") val platform: String = "Android",
    @c_2("appVersion") val appVersion: String = "4.47.0"
) : Serializable
