package notifications.repository

import v8.a_2

/**
 * Dismisses notifications tied to one absence.
 */
interface NotificationDismissal {
    fun dismissNotifications(absenceGuid: String): a_2
}
