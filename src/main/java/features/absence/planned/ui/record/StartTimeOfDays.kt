/*
 * Maps a day-based absence point to no start time: it returns null for every input.
 */
package features.absence.planned.ui.record

import features.absence.common.domain.models.AbsencePoint
import java.time.LocalTime

private object StartTimeOfDays : (AbsencePoint.Days) -> LocalTime? {
    override fun invoke(time: AbsencePoint.Days): LocalTime? {
        return null
    }
}
