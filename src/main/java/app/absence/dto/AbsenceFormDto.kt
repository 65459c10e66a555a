/*
 * Form data holding optional embedded details and a start date range.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName

data class AbsenceFormDto(
    @SerializedName("_embedded") val embedded: EmbeddedAbsenceDetails?,
    @SerializedName("start") val start: DateRangeDto
)
