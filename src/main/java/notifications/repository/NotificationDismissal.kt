/*
 * Declares dismissing the notifications for one absence guid.
 */
package notifications.repository

import io.reactivex.rxjava3.core.Completable

interface NotificationDismissal {
    fun dismissNotifications(absenceGuid: String): Completable
}
