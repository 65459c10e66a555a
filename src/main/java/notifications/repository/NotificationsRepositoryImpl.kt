/*
 * Fetches notifications from the store and orders them newest first by date.
 */
package notifications.repository

import features.notifications.data.Notification
import javax.inject.Inject
import notifications.NotificationRepository
import io.reactivex.rxjava3.core.Single

class NotificationsRepositoryImpl @Inject constructor(
    private val notificationStore: NotificationRepository,
) : NotificationsRepository {
    override fun fetchNotifications(): Single<List<Notification>> {
        // sortedByDescending returns a new list and is stable, so notifications with equal dates
        // keep the store's order.
        return notificationStore.fetchNotifications()
            .map { it.sortedByDescending { it.date } }
    }
}
