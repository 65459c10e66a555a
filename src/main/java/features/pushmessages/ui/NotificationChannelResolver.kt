/*
 * Chooses the channel-id string resource for a notification. MARKETING_NOTIFICATION goes to the
 * product-update channel, and every other type, UNDEFINED included, goes to the default channel.
 */
package features.pushmessages.ui

import cyrevel.com.cyrevel.R
import features.notifications.data.Notification
import features.pushmessages.domain.NotificationType

fun channelIdFor(notification: Notification): Int =
    channelIdResource(notification)

private fun channelIdResource(notification: Notification) =
    when (notification.type) {
        NotificationType.MARKETING_NOTIFICATION -> R.string.product_update_notification_channel_id
        else -> R.string.default_notification_channel_id
    }
