/*
 * Extends the base absence request with the start and end of the absence. Each is kept twice, as a
 * plain LocalDate and as an OffsetDateTime.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.OffsetDateTime

class AbsenceRequestDetails : AbsenceRequestBase() {
    @SerializedName("startLocalDate")
    private var startLocalDate: LocalDate? = null

    @SerializedName("startDateTimeOffset")
    private var startDateTimeOffset: OffsetDateTime? = null

    @SerializedName("endLocalDate")
    private var endLocalDate: LocalDate? = null

    @SerializedName("endDateTimeOffset")
    private var endDateTimeOffset: OffsetDateTime? = null

    /**
     * These setters only assign, and each accepts null. Nothing ties a LocalDate to its
     * OffsetDateTime counterpart, so each of the four values is set separately and may disagree
     * with its pair.
     */
    fun setEndLocalDate(endLocalDate: LocalDate?) {
        this.endLocalDate = endLocalDate
    }

    fun setEndDateTimeOffset(endDateTimeOffset: OffsetDateTime?) {
        this.endDateTimeOffset = endDateTimeOffset
    }

    fun setStartLocalDate(startLocalDate: LocalDate?) {
        this.startLocalDate = startLocalDate
    }

    fun setStartDateTimeOffset(startDateTimeOffset: OffsetDateTime?) {
        this.startDateTimeOffset = startDateTimeOffset
    }
}
