/*
 * Picks a launch target from the starting activity's intent and opens the dashboard as the root of
 * a fresh task. By default, launch reads a parsed notification, an ACTION_VIEW URI and a
 * "shortcut" string extra. It takes the first non-null of these in that order and turns it into an
 * Intent through NotificationHelper, the DeepLinkResolver or handleShortcut.
 */
package features.oauth2.ui

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsTracker
import features.absence.journey.form.RequestFormActivity
import features.calendar.ui.PlannerActivity
import features.dashboard.ui.DashboardActivity
import features.dashboard.ui.EnabledFeatures
import features.dashboard2.Dashboard2021Activity
import features.notifications.data.Notification
import features.notifications.ui.NotificationShellActivity
import features.pushmessages.domain.NotificationType
import features.pushmessages.ui.NotificationHelper

/**
 * Decides where the app opens after start-up: always starts the dashboard, carrying the target
 * screen as the "PENDING_INTENT" extra, except for a published announcement, whose target is
 * started directly above the dashboard.
 */
class ShortcutLauncher(
    private val activity: Activity,
    private val deepLinkResolver: DeepLinkResolver,
    private val analytics: AnalyticsTracker,
    private val shortcutManager: ShortcutManager?,
    private val featureFlags: EnabledFeatures
) {

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun handleShortcut(shortcutId: String): Intent? {
        shortcutManager?.reportShortcutUsed(shortcutId)
        return when(shortcutId) {
            "action_request_absence" -> {
                analytics.logEvent(AnalyticsEvent.SHORTCUT_REQUEST_ABSENCE)
                RequestFormActivity.createFixedIntent(activity)
            }
            "action_see_absentees" -> {
                analytics.logEvent(AnalyticsEvent.SHORTCUT_SEE_ABSENTEES)
                PlannerActivity.createIntent(activity)
            }
            "action_check_notifications" -> {
                analytics.logEvent(AnalyticsEvent.SHORTCUT_NOTIFICATIONS)
                NotificationShellActivity.createIntent(activity)
            }
            else -> { null }
        }
    }

    /**
     * Only ACTION_VIEW intents count as deep links; data on any other action is ignored.
     */
    private fun getViewUri(): Uri? = activity.intent.takeIf { it.action == Intent.ACTION_VIEW }?.data

    /**
     * Any extras bundle at all is handed to parseBundle; only a non-null result counts as a
     * notification.
     */
    private fun getNotificationExtra(): Notification? = activity.intent.extras
        ?.let { NotificationHelper.parseBundle(it) }

    private fun getShortcutExtra(): String? = activity.intent.getStringExtra("shortcut")

    fun launch(
        notification: Notification? = getNotificationExtra(),
        deepLinkUri: Uri? = getViewUri(),
        shortcut: String? = getShortcutExtra()
    ) {

        val goToDashboardIntent = if (featureFlags.newDashboard) Dashboard2021Activity.FACTORY.createIntent(activity) else DashboardActivity.createIntent(activity)
        // CLEAR_TASK with NEW_TASK drops any activities already in the task, so the dashboard
        // becomes its root.
        goToDashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Priority is notification, then deep link, then shortcut. When both a notification and a
        // shortcut are present, the shortcut is neither reported nor logged.
        val pendingIntentExtra: Intent? = when {
            notification != null -> NotificationHelper.buildTapIntent(notification, activity, featureFlags)
            deepLinkUri != null -> deepLinkResolver.resolve(deepLinkUri, activity)
            shortcut != null -> handleShortcut(shortcut)
            else -> null
        }
        goToDashboardIntent.putExtra("PENDING_INTENT", pendingIntentExtra)

        // With no notification the type is null, which differs from ANNOUNCEMENT_PUBLISHED, so
        // deep links and shortcuts take this branch. Exactly one of the two blocks runs.
        if (notification?.type != NotificationType.ANNOUNCEMENT_PUBLISHED) {
            activity.startActivity(goToDashboardIntent)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        if (notification?.type == NotificationType.ANNOUNCEMENT_PUBLISHED) {
            // The dashboard gets no target here. The target starts after it and lands on top, and
            // a null target means only the dashboard opens.
            goToDashboardIntent.removeExtra("PENDING_INTENT")
            activity.startActivity(goToDashboardIntent)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            pendingIntentExtra?.let { activity.startActivity(it) }
        }
    }
}
