/*
 * Names the keys that can accompany an event in AnalyticsTracker.logEvent, where each key is
 * paired with a string value and parameterName holds the key text.
 */
package common.analytics

enum class AnalyticsParameter(val parameterName: String) {
    SCREEN_NAME("screen_name"),
    ABSENCE_TYPE("absence_type"),
    LEAVE_YEAR("leave_year"),
    START_DAY_OPTION("start_day_option"),
    END_DAY_OPTION("end_day_option"),
    SECTION("section"),
    SELECTION("selection"),
    STATUS("status"),
    OVERTIME_STATUS("overtime_status"),
    OPEN("open"),
    TOGGLE("toggle"),
    CHANNEL_NAME("channel_name"),
    /**
     * This constant shares the key "status" with STATUS, so the two cannot be told apart once
     * reduced to parameterName.
     */
    EMPLOYEE_STATUS("status"),

    VIA("via"),
    FROM("from"),

    // Viewing mode analytics event parameters
    VIEWING_MODE("Viewing_mode"),

    // region Web Link events
    URL("url"),
    // endregion
}
