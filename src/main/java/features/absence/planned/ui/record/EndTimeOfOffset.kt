/*
 * Takes the end time from an offset date-time as its local time, dropping the date and offset.
 */
package features.absence.planned.ui.record

import java.time.LocalTime
import java.time.OffsetDateTime

private object EndTimeOfOffset : (OffsetDateTime) -> LocalTime {
    override fun invoke(time: OffsetDateTime): LocalTime {
        return time.toLocalTime()
    }
}
