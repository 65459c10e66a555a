/*
 * Declares clearing the notifications tied to one absence guid.
 */
package notifications.repository

import io.reactivex.rxjava3.core.Completable

interface NotificationClearer {
    fun clearNotificationsByType(absenceGuid: String): Completable
}
