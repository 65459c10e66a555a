package notifications.repository

import features.notifications.data.Notification
import v8.p_2

/**
 * All notifications for the user.
 */
interface NotificationsRepository {
    fun fetchNotifications(): p_2<List<Notification>>
}
