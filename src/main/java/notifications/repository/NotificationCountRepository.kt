package notifications.repository

import v8.p_2

/**
 * Number of notifications.
 */
interface NotificationCountRepository {
    fun fetchNotificationCount(): p_2<Int>
}
