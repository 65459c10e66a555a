/*
 * Declares fetching the current list of notifications.
 */
package notifications.repository

import features.notifications.data.Notification
import io.reactivex.rxjava3.core.Single

interface NotificationsRepository {
    fun fetchNotifications(): Single<List<Notification>>
}
