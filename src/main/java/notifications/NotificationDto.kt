/*
 * Gson shape of one notification record. SerializedName binds each property to its JSON key, so
 * several Kotlin names differ from their keys: sentById reads userId, time reads timestamp, and
 * type reads notificationType.
 */
package notifications

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalDateTime

data class NotificationDto(
    @SerializedName("id") val id: Int,
    @SerializedName("userId") val sentById: Int?,
    @SerializedName("notificationGuid") val notificationGuid: String,
    @SerializedName("message") val message: String,
    @SerializedName("date") val date: LocalDate,
    @SerializedName("timestamp") val time: LocalDateTime?,
    @SerializedName("notificationType") val type: Int,
    @SerializedName("employeeId") val employeeId: Int,
    @SerializedName("absenceId") val absenceId: Int?,
    @SerializedName("absenceGuid") val absenceGuid: String?,
    @SerializedName("dataUrl") val dataUrl: String?
)
