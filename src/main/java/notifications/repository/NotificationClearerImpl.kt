package notifications.repository

import javax.inject.Inject
import legacy.cyrevel.common.CompositeThrowable
import notifications.NotificationRepository
import io.reactivex.rxjava3.core.Completable

class NotificationClearerImpl @Inject constructor(
    private val notificationStore: NotificationRepository,
) : NotificationClearer {

    /**
     * Every matching notification is attempted, even after one fails. Failures are gathered and
     * reported together.
     */
    override fun clearNotificationsByType(absenceGuid: String): a_2 {
        return notificationStore.getNotifications()
            .m { notifications ->
                val errors = mutableListOf<Throwable>()
                notifications
                    .filter { it.absenceGuid == absenceGuid }
                    .forEach {
                        try {
                            notificationStore.dismiss(it).f()
                        } catch (error: Throwable) {
                            errors.add(error)
                        }
                    }

                // When nothing matches, the error list is empty, so this completes successfully.
                if (errors.isEmpty()) a_2.g()
                else a_2.s(CompositeThrowable(errors))
            }
    }
}
