/*
 * Holds the top-level absence calendar response as Gson fills it: the date range, summary counts
 * and the event list. Each stays null when its key is absent.
 */
package app.absence

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class AbsenceCalendar {
    @SerializedName("start")
    var start: LocalDate? = null
        private set

    @SerializedName("end")
    var end: LocalDate? = null
        private set

    @SerializedName("summary")
    var summary: CalendarSummary? = null
        private set

    @SerializedName("contents")
    var contents: List<AbsenceEvent>? = null
        private set
}
