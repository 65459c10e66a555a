/*
 * Per-category counts from the calendar response. Each is nullable, so a key missing from the JSON
 * stays null rather than reading as zero, and callers must handle both cases.
 */
package app.absence

import com.google.gson.annotations.SerializedName

class CalendarSummary {
    @SerializedName("absenceCount")
    var absenceCount: Int? = null
        private set

    @SerializedName("sicknessCount")
    var sicknessCount: Int? = null
        private set

    @SerializedName("latenessCount")
    var latenessCount: Int? = null
        private set

    @SerializedName("pendingCount")
    var pendingCount: Int? = null
        private set

    @SerializedName("toilTakenCount")
    var toilTakenCount: Int? = null
        private set

    @SerializedName("furloughCount")
    var furloughCount: Int? = null
        private set
}
