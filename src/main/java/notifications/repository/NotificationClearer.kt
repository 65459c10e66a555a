package notifications.repository

import v8.a_2

/**
 * Clears every notification whose absenceGuid matches.
 */
interface NotificationClearer {
    fun clearNotificationsByType(absenceGuid: String): a_2
}
