/*
 * Serializable notification record shown by NotificationAdapter, whose date and time may be null;
 * the adapter diffs rows by guid.
 */
package features.notifications.data

import features.pushmessages.domain.NotificationType
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

data class Notification(
        val message: String,
        val date: LocalDate?,
        val time: LocalTime?,
        val type: NotificationType,
        val employeeId: Int,
        val sentByUserId: Int?,
        val absenceGuid: String,
        val guid: String,
        val notificationLocalId: Int,
        val dataUrl: String
) : Serializable
