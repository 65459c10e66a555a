/*
 * Writes a working week as hours, minutes and totalMinutes, each taken as-is. Nothing here derives
 * one value from the others.
 */
package app.profile

import app.util3.applyValues
import features.profile.domain.models.WorkingWeek
import org.json.JSONObject

internal object WorkingWeekJson {
    fun toJson(workingWeek: WorkingWeek): JSONObject = JSONObject().applyValues {
        mapOf("hours" to workingWeek.hours,
            "minutes" to workingWeek.minutes,
            "totalMinutes" to workingWeek.totalMinutes)
    }
}
