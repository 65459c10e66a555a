/*
 * Declares fetching how many notifications there are.
 */
package notifications.repository

import io.reactivex.rxjava3.core.Single

interface NotificationCountRepository {
    fun fetchNotificationCount(): Single<Int>
}
