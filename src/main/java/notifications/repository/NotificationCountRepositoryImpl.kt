/*
 * Counts notifications by fetching the full sorted list through NotificationsRepository and taking
 * its size; an empty list gives 0.
 */
package notifications.repository

import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class NotificationCountRepositoryImpl @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) : NotificationCountRepository {

    override fun fetchNotificationCount(): Single<Int> {
        return notificationsRepository.fetchNotifications()
            .map { it.size }
    }
}
