/*
 * Maps a notification DTO to the domain Notification. It keeps only the time of day, prefers the
 * absence GUID over the numeric id, and uses an empty data URL when none is given.
 */
package notifications

import absence.notification.fromCode
import features.notifications.data.Notification

fun toNotification(dto: NotificationDto): Notification {
    return Notification(
        dto.message,
        dto.date,
        dto.time?.toLocalTime(),
        fromCode(dto.type),
        dto.employeeId,
        dto.sentById,
        dto.absenceGuid ?: dto.absenceId.toString(),
        dto.notificationGuid,
        -1,
        dto.dataUrl ?: ""
    )
}
