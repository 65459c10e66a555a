/*
 * Decides whether a notification on a given channel would be shown. On Android 8.0 (API 26) and
 * later, app-level notifications must be enabled and the channel must not be set to
 * IMPORTANCE_NONE. Older versions check only the app-level switch.
 */
package common.settings

import android.os.Build
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {

    fun isNotificationAllowed(notificationManagerCompat: NotificationManagerCompat,
                              channelId: String): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when {
                !notificationManagerCompat.areNotificationsEnabled() -> false
                else -> {
                    val channel = notificationManagerCompat.getNotificationChannel(channelId)
                    // A channel id with no created channel counts as allowed. A channel the user
                    // set to IMPORTANCE_NONE yields false even when app notifications are on.
                    channel == null || channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
                }
            }
        } else notificationManagerCompat.areNotificationsEnabled()
}
