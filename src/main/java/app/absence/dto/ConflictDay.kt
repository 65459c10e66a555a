package app.absence.dto

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * A date paired with the absences on it, both null until mapped.
 */
class ConflictDay {
    @SerializedName("date")
    var date: LocalDate? = null
        private set

    @SerializedName("absences")
    var absences: List<AbsenceSummary>? = null
        private set
}
