/*
 * Embedded resources of a pending absence: the hours-per-day average, the employee summary and the
 * absence type.
 */
package absence.dto

import app.absence.dto.AbsenceTypeDto
import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.HoursPerDayAverageDto
import features.profile.remote.PersonSummaryDto

/**
 * The first two JSON keys are full relation identifiers, so their Kotlin names differ from the
 * keys.
 */
data class PendingAbsenceEmbeddedItemsDto(
    @SerializedName("http://api.cyrevel.com/rels/terms") val hoursPerDayAverage: HoursPerDayAverageDto?,
    @SerializedName("http://api.cyrevel.com/rels/employee")
    val employee: PersonSummaryDto?,
    @SerializedName("absenceType") val absenceType: AbsenceTypeDto?
)
