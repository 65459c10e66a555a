/*
 * Acknowledges a notification by guid for Gson serialization, with the platform always sent as
 * "Android".
 */
package features.notifications.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Acknowledge(
    @SerializedName("NotificationGuid")
    private val notificationGuid: String? = null
) : Serializable {

    @SerializedName("Platform")
    private val platform: String = "Android"
}
