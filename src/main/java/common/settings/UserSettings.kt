/*
 * Backs six settings interfaces with one injected PreferenceStore, using one string key per
 * property. Every getter reads the store anew and every setter writes through, so nothing is
 * cached here. The server environment and the employee profile are stored as JSON strings and
 * parsed on each read, falling back to a default or to null. logout wipes the whole store first
 * and then writes reset values, so the order of those two steps matters.
 */
package common.settings

import app.analytics.ErrorLogger
import app.gson.create
import app.serverselection.sources.ServerSelectionProvider
import dagger.Lazy
import com.google.gson.JsonParseException
import features.profile.domain.models.Profile
import features.serverselection.domain.ServerConfig
import com.google.gson.reflect.TypeToken
import java.util.TimeZone
import javax.inject.Inject

class UserSettings @Inject constructor(
    serverSelectionProvider: ServerSelectionProvider,
    private val sessionProvider: Lazy<ErrorLogger>,
    private val preferences: PreferenceStore
) :
    ReviewPromptStore,
    ServerEnvironmentStore,
    AppPreferences,
    PushRegistrationStore,
    ProfileStore,
    SessionStore {

    /**
     * Used only for the employee profile; the server environment goes through ServerConfig's own
     * toJson and fromJson.
     */
    private val gson = create()

    /**
     * Fallback used when no valid server environment is stored
     */
    private val defaultServerEnvironment: ServerConfig = serverSelectionProvider.getAutomaticSelection()

    /**
     * cleans up everything in userSettings when a user logs out
     */
    override fun logout() {
        // Runs first and wipes every key in the store, not only those reset below. For example,
        // reviewPromptCount then reads 0 and username reads empty.
        preferences.clear()

        loggedInUserId = -1
        sessionId = ""
        // Gson serialises null to the text null. The getter's non-empty branch parses that text
        // back to null.
        employeeProfile = null
        // Persists the default as JSON, so later reads parse it rather than taking the empty-value
        // fallback.
        serverEnvironment = defaultServerEnvironment
        setDashboardFeedbackCardDismissed(false)
    }

    override var serverEnvironment: ServerConfig
        get() {
            val savedValue = preferences.getString(SERVER_ENVIRONMENT)
            return if (savedValue.isNotEmpty()) {
                // Any exception from ServerConfig.fromJson, JsonParseException or otherwise,
                // blanks the stored value and returns the default, so a corrupt entry is parsed at
                // most once.
                try {
                    ServerConfig.fromJson(savedValue)
                } catch (e: JsonParseException) {
                    preferences.putString(SERVER_ENVIRONMENT, "")
                    defaultServerEnvironment
                } catch (e: Exception) {
                    preferences.putString(SERVER_ENVIRONMENT, "")
                    defaultServerEnvironment
                }
            } else {
                defaultServerEnvironment
            }
        }
        set(value) {
            // Stored only as JSON, which is what the getter expects to parse back.
            preferences.putString(SERVER_ENVIRONMENT, value.toJson())
        }

    override var reviewPromptCount: Int
        get() = preferences.getInt(REVIEW_PROMPT_COUNTER, 0)
        set(value) = preferences.putInt(
                REVIEW_PROMPT_COUNTER,
                value
        )

    override var employeeProfile
        get() = preferences.getString(EMPLOYEE_PROFILE_KEY)
            .let {
                // Empty means the key is absent, because it was never written or was wiped by
                // clear, so getString returned its empty default.
                if (it.isNotEmpty()) {
                    // The anonymous TypeToken subclass carries the full Profile type for Gson.
                    gson.fromJson<Profile>(it, object : TypeToken<Profile>() {}.type)
                } else {
                    null
                }
            }
        set(profile) =
            preferences.putString(
                EMPLOYEE_PROFILE_KEY,
                gson.toJson(profile)
            )

    /**
     * Defaults to 1, not 0, when the key is absent, including right after logout.
     */
    override var notificationCounter
        get() = preferences.getInt(NOTIFICATION_COUNTER, 1)
        set(value) = preferences.putInt(
                NOTIFICATION_COUNTER,
                value
        )

    /**
     * With no stored zone, the device's current default zone ID, such as UTC, is read on each
     * access. The value therefore follows the device until a zone is written.
     */
    override var currentTimeZone
        get() = preferences.getString(
            CURRENT_TIME_ZONE,
            TimeZone.getDefault()
                .getID()
        )
        set(value) = preferences.putString(
                CURRENT_TIME_ZONE,
                value
        )

    override var username: String
        get() = preferences.getString(USERNAME_KEY)
        set(value) = preferences.putString(
                USERNAME_KEY,
                value
        )

    override var gcmRegistrationId
        get() = preferences.getString(GCM_REGISTRATION_ID)
        set(value) = preferences.putString(
                GCM_REGISTRATION_ID,
                value
        )

    override var sessionId
        get() = preferences.getString(SESSION_ID)
        set(value) = preferences.putString(
                SESSION_ID,
                value
        )

    override fun setDashboardFeedbackCardDismissed(dismissed: Boolean) {
        preferences.putBoolean(
                DASHBOARD_FEEDBACK_CARD_DISMISSED,
                dismissed
        )
    }

    /**
     * Reads -1 both when nothing is stored and after logout, which writes -1 explicitly.
     */
    override var loggedInUserId
        get() = preferences.getInt(LOGGED_IN_USER_ID, -1)
        set(value) = preferences.putInt(LOGGED_IN_USER_ID, value)

    /**
     * Changing any key string orphans values already saved under the old key. Several stored
     * strings differ from their constant names, such as SESSION_ID_KEY and GCM_RegistrationId.
     */
    companion object {

        const val REVIEW_PROMPT_COUNTER = "REVIEW_PROMPT_COUNTER"

        const val GCM_REGISTRATION_ID = "GCM_RegistrationId"
        private const val USERNAME_KEY = "USERNAME_KEY"
        private const val NOTIFICATION_COUNTER = "NOTIFICATION_COUNTER"
        private const val EMPLOYEE_PROFILE_KEY = "EMPLOYEE_PROFILE_KEY"
        internal const val LOGGED_IN_USER_ID = "LOGGED_IN_USER_ID"
        private const val SESSION_ID = "SESSION_ID_KEY"
        const val CURRENT_TIME_ZONE = "CURRENT_TIME_ZONE"
        const val DASHBOARD_FEEDBACK_CARD_DISMISSED = "DASHBOARD_FEEDBACK_CARD_DISMISSED"

        /**
         * Allowed values are the [ServerConfig] object encoded as JSON
         */
        private const val SERVER_ENVIRONMENT = "API_SERVER_ENVIRONMENT"
    }
}
