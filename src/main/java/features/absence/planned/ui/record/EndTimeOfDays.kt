/*
 * Maps a day-based absence point to no end time: it returns null for every input.
 */
package features.absence.planned.ui.record

import features.absence.common.domain.models.AbsencePoint
import java.time.LocalTime

private object EndTimeOfDays : (AbsencePoint.Days) -> LocalTime? {
    override fun invoke(days: AbsencePoint.Days): LocalTime? {
        return null
    }
}
