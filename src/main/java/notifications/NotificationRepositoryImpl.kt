/*
 * Keeps one shared in-memory copy of the last fetched notification list. fetchNotifications stores
 * it on success, getNotifications serves it when present, and otherwise it fetches. dismiss and
 * dismissAll update the copy before sending their requests.
 */
package notifications

import features.notifications.data.Acknowledge
import features.notifications.data.Notification
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Singleton
class NotificationRepositoryImpl @Inject constructor(
    private val notificationsApi: NotificationsApi
) : NotificationRepository {

    /**
     * Null means nothing has been loaded yet. An empty list is a valid cached result and is served
     * without a fetch.
     */
    private var cachedNotifications: List<Notification>? = null

    private fun clearCache() {
        cachedNotifications = null
    }

    override fun clear() = clearCache()

    override fun dismissAll(): Completable {
        // The cache is cleared at call time, so the next getNotifications refetches whether or not
        // the request succeeds.
        clearCache()
        return notificationsApi.dismissAll()
    }

    override fun getNotifications(): Single<List<Notification>> =
        cachedNotifications?.let { Single.just(it) } ?: fetchNotifications()

    override fun dismiss(notification: Notification): Completable {
        // The cached list is filtered by guid immediately, even if the request later fails or is
        // never subscribed. A null cache stays null.
        cachedNotifications = cachedNotifications
            ?.filter { it.guid != notification.guid }
        return notificationsApi.dismissNotification(notification.guid)
    }

    override fun acknowledge(notificationGuid: String): Completable {
        return notificationsApi.acknowledge(Acknowledge(notificationGuid))
    }

    override fun fetchNotifications(): Single<List<Notification>> =
        notificationsApi.getAllNotifications().map {
            it.map(::toNotification)
        }.doOnSuccess {
            // The cache is only replaced on success. An error leaves the previous cache in place.
            cachedNotifications = it
        }
}
