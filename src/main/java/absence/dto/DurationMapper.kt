/*
 * Converts the two Duration variants into wire shapes, either a DurationDto or an org.json
 * JSONObject; a Days value carries only days, and HoursAndMinutes carries only hours and minutes.
 */
package absence.dto

import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.data.dtos.DurationDto
import org.json.JSONObject

/**
 * A when used as an expression must be exhaustive, so adding a Duration subtype breaks compilation
 * here until a branch is added.
 */
fun toDurationDto(duration: Duration): DurationDto = when (duration) {
    is Duration.HoursAndMinutes ->
        DurationDto(
            hours = duration.hours,
            minutes = duration.minutes
        )
    is Duration.Days -> DurationDto(days = duration.asFloat)
}

fun toJson(duration: Duration): JSONObject {
    val jsonObject = JSONObject()
    // Example: hours 2 and minutes 30 give {"hours":2,"minutes":30}, and the days key is never
    // written for that variant.
    when (duration) {
        is Duration.Days -> {
            jsonObject.put("days", duration.asFloat)
        }
        is Duration.HoursAndMinutes -> {
            jsonObject.put("hours", duration.hours)
            jsonObject.put("minutes", duration.minutes)
        }
    }
    return jsonObject
}
