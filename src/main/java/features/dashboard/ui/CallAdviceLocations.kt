/*
 * Maps each call-advice location to the fixed string that getString returns.
 */
package features.dashboard.ui

enum class CallAdviceLocations(
    private val string: String
) {
  DASHBOARD_MORE_MENU("dashboard_more_menu"),
  ABSENCE_REQUEST_MENU("request_absence_menu");

  fun getString(): String {
    return string
  }
}
