/*
 * Holds one shift with its start and end split into separate date and time parts; each part is
 * null when its key is missing, so callers must null-check before combining them.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalTime

/**
 * Low-level shift DTO describing a minimal shift for conflict detection.
 */
class ShiftDto {
    @SerializedName("employeeId")
    var employeeId: String? = null

    @SerializedName("startDate")
    var startDate: LocalDate? = null

    @SerializedName("startTime")
    var startTime: LocalTime? = null

    @SerializedName("endDate")
    var endDate: LocalDate? = null

    @SerializedName("endTime")
    var endTime: LocalTime? = null

    @SerializedName("id")
    var id: String? = null
}
