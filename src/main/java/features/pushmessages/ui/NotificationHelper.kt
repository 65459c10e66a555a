/*
 * Turns push payloads into Notification objects and posts them to the system tray. The parseBundle
 * method reads a Bundle and the parseData method reads a string map. Both fill gaps with defaults
 * (local id 1, id -1, empty strings) and map the type code through fromCode. The showNotification
 * method asks NotificationIntentFactory for a target intent, places it behind a dashboard screen
 * in a back stack, makes sure both channels exist, and posts under the notification's local id.
 * The relay signals subscribers whenever parseBundle gets past its type check.
 */
package features.pushmessages.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import absence.notification.fromCode
import cyrevel.com.cyrevel.R
import com.jakewharton.rxrelay3.PublishRelay
import features.dashboard.ui.DashboardActivity
import features.dashboard.ui.EnabledFeatures
import features.dashboard2.Dashboard2021Activity
import features.notifications.data.Notification
import features.notifications.ui.NotificationIntentFactory

object NotificationHelper {
    /**
     * This emits Unit with no payload, so subscribers learn only that a bundle was parsed, not
     * which one.
     */
    val relay = PublishRelay.create<Unit>()

    /**
     * The stack is built as dashboard first, then the target. Pressing back from the target
     * therefore lands on the dashboard.
     */
    private fun buildContentIntent(intent: Intent?, context: Context, dashboardState: EnabledFeatures?): PendingIntent {
        val resultPendingIntent = TaskStackBuilder.create(context).run {
            addNextIntent(
                when {
                    // A null dashboardState or a false newDashboard both select the older
                    // DashboardActivity.
                    dashboardState?.newDashboard == true ->
                        Dashboard2021Activity.FACTORY.createIntent(context)
                    else -> DashboardActivity.createIntent(context)
                }.apply {
                    flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                }
            )

            // When the factory yields no intent, tapping opens only the dashboard.
            if (intent != null) {
                addNextIntent(intent)
            }

            // A distinct request code per call gives each notification its own PendingIntent,
            // so each keeps its own target and extras.
            getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        return resultPendingIntent
    }

    private fun getNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * This builds an android.resource URI that points at the raw ping sound bundled in this
     * package.
     */
    private fun getSoundUri(context: Context) =
        Uri.parse("android.resource://" + context.packageName + "/" + R.raw.ping)

    @JvmStatic
    fun showNotification(
        notification: Notification,
        context: Context,
        dashboardState: EnabledFeatures?
    ) {
        val intent =
            NotificationIntentFactory.createIntent(notification, context, dashboardState)
        val contentIntent = buildContentIntent(intent, context, dashboardState)

        // The channel given to the constructor is replaced by setChannelId below, so channelIdFor
        // decides the final channel. A marketing message, for example, ends up on the
        // product-update channel.
        val builder = NotificationCompat
            .Builder(
                context,
                context.getString(R.string.default_notification_channel_id)
            )
            .setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.xing_transparent)
            .setContentTitle(context.getString(R.string.app_name))
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true)
            .setChannelId(context.getString(channelIdFor(notification)))
            .setContentText(notification.message)
            .setSound(getSoundUri(context))

        // Channels are created before notify because, on API 26 and later, a notification posted
        // to a channel that does not exist is not shown.
        createChannels(context)
        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        getNotificationManager(context).notify(
            notification.notificationLocalId,
            builder.build()
        )
    }

    fun parseBundle(bundle: Bundle): Notification? {
        // A bundle without notificationType returns null at once, so the relay does not fire.
        val notificationType = bundle.get("notificationType") as String? ?: return null

        val localIdString = bundle.get("localId") as? String
        // A missing localId becomes 1. A non-numeric string makes toInt throw
        // NumberFormatException.
        val localId = localIdString?.toInt() ?: 1
        val id = bundle.get("id") as String?
        val message = bundle.get("message") as String?
        val notificationGuid = bundle.get("notificationGuid") as String?
        val absenceGuid = if (bundle.containsKey("absenceGuid"))
            bundle.get("absenceGuid") as? String
        else
            bundle.get("absenceId") as? String
        // A type string such as "abc" throws NumberFormatException here, before the relay fires.
        val type = fromCode(notificationType.toInt())
        val dataUrl = bundle.get("dataUrl") as String?

        relay.accept(Unit)

        // Missing message, guid and dataUrl values become empty strings, and a missing or
        // non-numeric id becomes -1.
        return Notification(
            message ?: "",
            null,
            null,
            type,
            id?.toIntOrNull() ?: -1,
            null,
            absenceGuid ?: "",
            notificationGuid ?: "",
            localId,
            dataUrl ?: "",
        )
    }

    fun parseData(map: Map<String, String>): Notification {
        // Map values cannot be null, so each default applies only to an absent key. A missing type
        // becomes "-1" for fromCode, and a non-numeric localId throws.
        val localId = map["localId"]?.toInt() ?: 1
        val id = map["id"] ?: ""
        val message = map["message"] ?: ""
        val notificationGuid = map["notificationGuid"] ?: ""
        val notificationType = map["notificationType"] ?: "-1"
        // The absenceGuid key takes precedence. The empty-string default applies only when neither
        // key exists.
        val absenceGuid = if (map.containsKey("absenceGuid")) {
            map["absenceGuid"]
        } else {
            map["absenceId"]
        } ?: ""

        val type = fromCode(notificationType.toInt())

        val dataUrl = map["dataUrl"] ?: ""

        return Notification(
            message,
            null,
            null,
            type,
            id.toIntOrNull() ?: -1,
            null,
            absenceGuid,
            notificationGuid,
            localId,
            dataUrl
        )
    }

    /**
     * This runs on every showNotification call. Re-creating a channel with an existing id keeps
     * the user's settings for that channel and updates only its name and description.
     */
    fun createChannels(context: Context) {
        // Create channels (API >= 26)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager = getNotificationManager(context)
            val accountChannel = NotificationChannel(
                context.getString(R.string.default_notification_channel_id),
                context.getString(R.string.account_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            accountChannel.description = context.getString(R.string.account_update_channel_description)

            val productUpdateChannel = NotificationChannel(
                context.getString(R.string.product_update_notification_channel_id),
                context.getString(R.string.product_update_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            productUpdateChannel.description = context.getString(R.string.product_update_channel_description)

            arrayOf(accountChannel, productUpdateChannel).forEach { mNotificationManager.createNotificationChannel(it) }
        }
    }

    /**
     * Unlike showNotification, this returns the bare factory intent with no dashboard back stack,
     * or null when the factory returns null. The setFlags call replaces any flags the factory set
     * with CLEAR_TOP.
     */
    fun buildTapIntent(
        notification: Notification,
        context: Context,
        dashboardState: EnabledFeatures?
    ): Intent? {
        return NotificationIntentFactory
            .createIntent(notification, context, dashboardState)
            ?.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
