/*
 * Contract for reading, fetching, dismissing and acknowledging notifications. clear drops any held
 * list without a request.
 */
package notifications

import features.notifications.data.Notification
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface NotificationRepository {
    fun clear()
    fun dismissAll(): Completable
    fun getNotifications(): Single<List<Notification>>
    fun dismiss(notification: Notification): Completable
    fun acknowledge(notificationGuid: String): Completable
    fun fetchNotifications(): Single<List<Notification>>
}
