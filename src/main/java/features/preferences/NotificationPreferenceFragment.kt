/*
 * Shows notification switches that mirror the system's state. On each resume it reads the app-wide
 * and per-channel states from NotificationManagerCompat and sets the switches from them. Tapping a
 * switch opens the system notification settings, either at app level or for one channel depending
 * on the API level. The tap is logged through the analytics tracker held by ScreenDelegate, which
 * is attached in onAttach and disposed in onDetach.
 */
package features.preferences

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceFragmentCompat
import dagger.android.HasAndroidInjector
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.settings.NotificationUtils.isNotificationAllowed
import common.ui.ScreenDelegate
import features.pushmessages.ui.NotificationHelper
import javax.inject.Inject

@Keep
class NotificationPreferenceFragment(
    val delegate: ScreenDelegate = ScreenDelegate()
) : PreferenceFragmentCompat(), HasAndroidInjector by delegate {

    /**
     * Method injection stores the tracker in the delegate. Until it runs, analytics calls made
     * through delegate.analyticsTracker are skipped.
     */
    @Inject fun inject(analyticsTracker: AnalyticsTracker) { delegate.analyticsTracker = analyticsTracker }

    /**
     * Cached system values, which refreshValues rewrites on every onResume before the switches
     * read them.
     */
    private var notificationsEnabled: Boolean = false
    private var accountUpdatesEnabled: Boolean = false
    private var productUpdatesEnabled: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate.attachFragment(this)
        // Called on every attach, which comes before any onResume reads the per-channel states.
        NotificationHelper.createChannels(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.notification_preferences, rootKey)
    }

    override fun onDetach() {
        super.onDetach()
        delegate.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Re-reading on resume picks up changes made in system settings while this screen was
        // paused.
        refreshValues()

        findPreference<BrightSwitchPreference>("all_notifications")?.apply {
            isChecked = notificationsEnabled

            summary = if (isChecked) getString(R.string.Turning_off_redirects_to_device_settings) else getString(R.string.Turning_on_redirects_to_device_settings)

            setOnPreferenceClickListener {
                goToNotificationSettings()
                true
            }
        }

        findPreference<BrightSwitchPreference>("product_updates")?.apply {
            // The product channel switch appears only on API 26+ and only while notifications are
            // on overall. Otherwise the row is hidden through BrightSwitchPreference.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationsEnabled) {
                isVisible = true
                setChecked(productUpdatesEnabled)
                setOnPreferenceClickListener {
                    goToNotificationSettings(R.string.product_update_notification_channel_id)
                    true
                }
            } else {
                isVisible = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        delegate.trackScreen(AnalyticsScreen.NOTIFICATION_PREFERENCES)
    }

    /**
     * -1 means no channel. On API 26+ this opens the app-level settings; below API 26 the
     * app-level screen is the only option.
     */
    private fun goToNotificationSettings(@StringRes channelId: Int = -1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            goToNotificationSettingsOreoAndHigher(channelId)
        } else {
            goToNotificationSettingsPreOreo()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun goToNotificationSettingsOreoAndHigher(@StringRes channelId: Int = -1) {
        // Example: R.string.product_update_notification_channel_id resolves to its channel string,
        // which becomes both the CHANNEL_NAME analytics parameter and EXTRA_CHANNEL_ID. With -1,
        // no parameter is logged.
        val channel: String? = if (channelId == -1) null else getString(channelId)

        val analyticsParams = channel?.let { listOf(AnalyticsParameter.CHANNEL_NAME to channel) }.orEmpty()
        delegate.analyticsTracker?.logEvent(AnalyticsEvent.OPEN_SYSTEM_NOTIFICATION_SETTINGS, *analyticsParams.toTypedArray())

        context?.let { context ->
            val intent = if (channel == null) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            } else {
                Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_CHANNEL_ID, channel)
                }
            }

            with(intent) {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }

            startActivity(intent)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun goToNotificationSettingsPreOreo() {
        // Before API 26, the settings screen is opened by its action string, with the package name
        // and uid passed as plain extras.
        val intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", context?.packageName)
            putExtra("app_uid", context?.applicationInfo?.uid)
        }

        startActivity(intent)
    }

    /**
     * Reads the app-wide flag and both channel ids' states in one pass over a single
     * NotificationManagerCompat.
     */
    private fun refreshValues() = with(NotificationManagerCompat.from(requireContext())) {
        notificationsEnabled = areNotificationsEnabled()
        accountUpdatesEnabled = isNotificationAllowed(this, getString(R.string.default_notification_channel_id))
        productUpdatesEnabled = isNotificationAllowed(this, getString(R.string.product_update_notification_channel_id))
    }
}
