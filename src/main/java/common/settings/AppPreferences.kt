/*
 * Contract for user-level settings: counters, time zone, username, user id and a dashboard card
 * flag.
 */
package common.settings

interface AppPreferences {
    var notificationCounter: Int
    var currentTimeZone: String
    var username: String
    var loggedInUserId: Int
    fun setDashboardFeedbackCardDismissed(dismissed: Boolean)
}
