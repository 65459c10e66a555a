/*
 * A serializable working pattern whose fields all have defaults, so WorkingPattern() is blank with
 * zero hours; only name can be reassigned.
 */
package features.profile.domain.models

import features.absence.common.domain.models.HoursAndMinutes
import java.io.Serializable

data class WorkingPattern(
    var name: String = "",
    val isVhe: Boolean = false,
    val averageHoursPerDay: Float = 0f,
    val hoursPerDay: HoursAndMinutes = HoursAndMinutes.of(0, 0),
) : Serializable
